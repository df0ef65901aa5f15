/*
 * Runs the phone main page against articles stored in the local database and a small site served
 * over HTTP on port 8089 from a temporary folder, started before each test and stopped after it.
 * Setup stores four articles, clears a-1's description, builds the activity and waits for the
 * first alaune refresh to end. The helpers read the fragment currently in the container, its list,
 * its swipe layout or its pager page. waitFor and idle advance the main looper while background
 * tasks run on real threads. The tests cover drawer groups and back navigation, row image reuse,
 * pull to refresh online and offline, and the pager's header menu.
 */
package com.cyradex.lexpression.activity.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.databinding.AdsDetailFragmentBinder;
import com.cyradex.lexpression.activity.databinding.ArticleDetailFragmentBinder;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.MenuItem.MenuItemGroup;
import com.cyradex.lexpression.activity.phone.activities.MainPage;
import com.cyradex.lexpression.activity.phone.fragments.BaseFragment;
import com.cyradex.lexpression.activity.phone.fragments.FragmentArticleDetail;
import com.cyradex.lexpression.activity.phone.fragments.FragmentArticlesViewPager;
import com.cyradex.lexpression.activity.utils.Helpers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The phone main page with stored articles and the site stand-in: lists, drawer, back, refresh,
 * the article pager and its header menu, favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    /**
     * JUnit deletes this folder after each test, which also removes the served files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File www;
    private Object site;
    private MainPage main;

    @Before
    public void setUp() throws Exception {
        // Feeds go under rss; it starts empty, and the pull-down test writes alaune.xml into it.
        www = tmp.newFolder("www");
        new File(www, "rss").mkdir();
        // The site stand-in is in the default package, so it is reached by reflection.
        site = Class.forName("SiteServer").getMethod("start", int.class, File.class).invoke(null, 8089, www);
        // alaune newest first: an ad entry, then two articles; a sports favourite.
        store("alaune", "a-3", "Partenaire", 3000, true, false);
        // With pubDate 3000, 2000 and 1000, alaune lists a-3, then a-2, then a-1.
        store("alaune", "a-2", "Budget adopté", 2000, false, false);
        store("alaune", "a-1", "Grève jeudi", 1000, false, false);
        store("sports", "s-1", "Victoire", 1500, false, true);
        // a-1 came with no short description.
        Article noSummary = Article.find(Article.class, "sid = ?", "a-1").get(0);
        noSummary.setDescription(null);
        noSummary.save();
        // Built only after the data is stored, so its first lists read these articles.
        main = Robolectric.buildActivity(MainPage.class).setup().get();
        // The first alaune list of the process refreshes itself once (nothing served yet).
        waitFor(() -> !swipe().isRefreshing());
    }

    @After
    public void tearDown() throws Exception {
        // stop is looked up on the runtime class of the object that start returned.
        site.getClass().getMethod("stop").invoke(site);
    }

    /**
     * Each article gets a link under the site's articles path, plus a description and full text
     * naming its sid, which the share assertions look for.
     */
    private static void store(String group, String sid, String title, long pubDate, boolean ads, boolean favoris) {
        Article a = new Article();
        a.setSid(sid);
        a.setTitle(title);
        a.setTitleHtml(title);
        a.setDescription("Résumé " + sid);
        a.setDescriptionComplete("<p>Texte " + sid + "</p>");
        a.setLink("http://localhost:8089/articles/" + sid + ".html");
        a.setCategory(group);
        a.setPubDate(pubDate);
        a.setAds(ads);
        a.setFavoris(favoris);
        a.save();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper while the AsyncTask threads work. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 100 ms looper time and a 10 ms real sleep, about 10 s of real
        // waiting. The check after the loop fails the test on timeout, and the final idle runs
        // whatever the last change posted.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
        idle();
    }

    private BaseFragment shown() {
        return (BaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer);
    }

    private SwipeRefreshLayout swipe() {
        return shown().getView().findViewById(R.id.swipe_container);
    }

    private ListView list() {
        return shown().getView().findViewById(R.id.listView);
    }

    /**
     * getChildAt indexes laid-out children, which match adapter positions only while the list sits
     * at its top.
     */
    private String rowTitle(int row) {
        return ((TextView) list().getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    private void pullDown() throws Exception {
        // setRefreshing(true) alone does not call the listener, so the listener is read from the
        // private field and called after the spinner is turned on, as a user pull does.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe().setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe())).onRefresh();
    }

    private static FragmentArticleDetail page(ViewPager pager) {
        // instantiateItem hands back the fragment the adapter already holds for the current
        // position, so the shown page is inspected rather than a new one.
        return (FragmentArticleDetail) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    @Test
    public void homeListDrawerGroupsFavouritesAndBackToExitDialog() throws Exception {
        assertEquals(MenuItemGroup.alaune, shown().getMenuItemGroup());
        assertEquals(3, list().getCount());
        assertEquals("Partenaire", rowTitle(0));
        assertEquals("Grève jeudi", rowTitle(2));
        // The ad row hides its favourite star.
        assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.cFavorite).getVisibility());

        // The star on a row saves the article as a favourite.
        list().getChildAt(1).findViewById(R.id.cFavorite).performClick();
        assertTrue(Article.find(Article.class, "sid = ?", "a-2").get(0).isFavoris());

        ListView drawer = main.findViewById(R.id.recyclerView);
        assertEquals(10, drawer.getCount());
        // Expected list sizes for drawer rows 0 to 7. Row 7 shows the two favourites: a-2, just
        // starred, and s-1. Rows 8 and 9 are not visited here.
        int[] counts = {3, 0, 0, 1, 0, 0, 0, 2};
        for (int row = 1; row < counts.length; row++) {
            drawer.performItemClick(null, row, row);
            idle();
            assertEquals(MenuItemGroup.values()[row], shown().getMenuItemGroup());
            assertEquals(counts[row], list().getCount());
        }
        assertEquals("Budget adopté", rowTitle(0));
        assertEquals("Victoire", rowTitle(1));

        // Back walks the visited groups in reverse, then asks before leaving.
        for (int row = counts.length - 2; row >= 0; row--) {
            // The loop starts at row 6 because the current group is row 7; each back shows the
            // group opened before it, down to alaune.
            main.onBackPressed();
            assertEquals(MenuItemGroup.values()[row], shown().getMenuItemGroup());
        }
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rowReusedForAnArticleWithoutImageKeepsTheLogo() throws Exception {
        // Copies an image from the stub site into the served folder so a real download can arrive.
        new File(www, "img").mkdir();
        Files.copy(new File("stubs/site/www/img/alaune1.png").toPath(), new File(www, "img/alaune1.png").toPath());
        ((Article) list().getAdapter().getItem(1)).setImageUrl("http://localhost:8089/img/alaune1.png");
        // The row starts loading a-2's image, then shows a-1, which has none, before it arrives.
        View row = list().getAdapter().getView(1, null, list());
        list().getAdapter().getView(2, row, list());
        // 100 rounds of 100 ms looper time and a 20 ms sleep let the earlier download finish and
        // post its result before the check.
        for (int i = 0; i < 100; i++) {
            idle();
            Thread.sleep(20);
        }
        // Comparing constant states checks that the drawable comes from ic_logo_on without needing
        // the same instance.
        assertSame(main.getResources().getDrawable(R.drawable.ic_logo_on).getConstantState(),
                ((ImageView) row.findViewById(R.id.iImage)).getDrawable().getConstantState());
    }

    @Test
    public void pullDownShowsNewFeedItemsAndOfflineToastsTheFailure() throws Exception {
        // The feed holds one new item, a-9, dated far later than the stored values of 1000 to
        // 3000. After the pull it sorts first and the count rises from 3 to 4.
        Files.write(new File(www, "rss/alaune.xml").toPath(), ("<rss version=\"2.0\"><channel><title>alaune</title>"
                + "<item><guid>a-9</guid><title>Nouvel article</title><link>http://localhost:8089/articles/a-9.html</link>"
                + "<description>Tout nouveau</description><pubDate>Tue, 16 Dec 2025 21:40:00 +0100</pubDate></item>"
                + "</channel></rss>").getBytes("UTF-8"));
        pullDown();
        waitFor(() -> !swipe().isRefreshing());
        assertEquals(4, list().getCount());
        assertEquals("Nouvel article", rowTitle(0));

        // With no active network, the next pull stops the spinner at once and toasts the failure
        // instead of fetching.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pullDown();
        assertFalse(swipe().isRefreshing());
        assertEquals(main.getString(R.string.error_message_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowOpensPagerWhoseHeaderMenuSharesResizesAndSwitchesNightMode() throws Exception {
        // The tapped ad entry opens in the ads layout; swiping shows the next article.
        list().performItemClick(list().getChildAt(0), 0, 0);
        idle();
        ViewPager pager = shown().getView().findViewById(R.id.vpArticles);
        assertTrue(shown() instanceof FragmentArticlesViewPager);
        // The binding class shows which layout a page used: the ads layout for a-3, the article
        // layout for a-2.
        assertTrue(DataBindingUtil.getBinding(page(pager).getView()) instanceof AdsDetailFragmentBinder);
        // Opening the pager hides categRight and wires the header menu button.
        assertEquals(View.GONE, main.findViewById(R.id.categRight).getVisibility());
        View menuButton = main.findViewById(R.id.imCMenu);
        assertTrue(menuButton.hasOnClickListeners());
        pager.setCurrentItem(1);
        idle();
        FragmentArticleDetail page = page(pager);
        assertEquals("a-2", page.getViewModel().getModel().getSid());
        assertTrue(DataBindingUtil.getBinding(page.getView()) instanceof ArticleDetailFragmentBinder);

        // The header menu acts on the shown page.
        assertEquals(View.VISIBLE, menuButton.getVisibility());
        menuButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Menu id 1 shares the page. The chooser, started from the application context, wraps an
        // ACTION_SEND whose text holds the short description and the link.
        popup.getMenu().performIdentifierAction(1, 0);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Résumé a-2") && text.contains("http://localhost:8089/articles/a-2.html"));

        // Id 2 opens a dialog whose view is a SeekBar; progress 4 is stored as seekProg 5, one
        // above the progress.
        popup.getMenu().performIdentifierAction(2, 0);
        ((SeekBar) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setProgress(4);
        assertEquals("5", Helpers.manager().getParam("seekProg"));

        // Id 3 turns night mode on. The param is saved, the full text is rendered with size 5 and
        // white text, and both the page and the container get an opaque black background.
        popup.getMenu().performIdentifierAction(3, 0);
        idle();
        assertEquals("true", Helpers.manager().getParam("isNightMode"));
        assertTrue(page.getViewModel().getDescriptionComplete().contains("size='5' color='white'"));
        assertEquals(0xFF000000, ((ColorDrawable) page.getView().getBackground()).getColor());
        assertEquals(0xFF000000, ((ColorDrawable) main.findViewById(R.id.fragmentsContainer).getBackground()).getColor());

        // With no short description, the full text is shared instead.
        pager.setCurrentItem(2);
        idle();
        menuButton.performClick();
        // Page 2 is a-1, whose description setUp cleared, so the share falls back to its full
        // text.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Texte a-1"));
    }
}
