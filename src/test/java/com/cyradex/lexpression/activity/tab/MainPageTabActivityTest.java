/*
 * Robolectric tests that drive the main tab activity on a large screen. The activity is seeded
 * with three alaune articles and one sports article. The tests check that the category list, both
 * menus, the header image, the news bar, the article pager with its quick actions, and back
 * navigation stay consistent. Each test starts from the activity built in startMainPage. store
 * saves an article whose text and link come from its sid, idle lets posted work and fragment
 * transactions run, and shown reads the fragment currently in the container.
 */
package com.cyradex.lexpression.activity.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.tab.activities.MainPageTabActivity;
import com.cyradex.lexpression.activity.tab.fragments.BaseTabFragment;
import com.cyradex.lexpression.activity.tab.fragments.FragmentTabArticleDetail;
import com.cyradex.lexpression.activity.tab.fragments.FragmentTabArticlesViewPager;
import com.cyradex.lexpression.activity.tab.fragments.FragmentTabCategDetail;
import com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabFragmentArticleDetail;
import com.cyradex.lexpression.activity.utils.Helpers;
import com.cyradex.lexpression.activity.utils.ParamsTag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

/**
 * Every test runs with the large screen qualifier, under which HelpersTest shows isTablet is true
 * and layout-large resources load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large")
public class MainPageTabActivityTest {

    /**
     * Set in startMainPage; the rebuilding tests replace it so that shown, list and assertGroup
     * read the newer instance.
     */
    private MainPageTabActivity activity;

    /**
     * All fields are derived from sid, so assertions can predict titles and links; pubDate decides
     * list order, newest first.
     */
    private static void store(String sid, String category, long pubDate, boolean ads) {
        Article article = new Article();
        article.setAds(ads);
        article.setSid(sid);
        article.setTitle("Title " + sid);
        article.setTitleHtml("<b>Title " + sid + "</b>");
        article.setDescription("Short " + sid);
        article.setDescriptionComplete("<p>Text " + sid + "</p>");
        article.setLink("http://localhost:8089/" + sid);
        article.setCategory(category);
        article.setPubDate(pubDate);
        article.save();
    }

    /**
     * Advances the main looper's clock by 100 ms and runs everything due by then, so clicks and
     * fragment switches settle before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Before
    public void startMainPage() {
        // a1, an ad entry, is the page after a3: the pager builds it with the ads layout.
        store("a1", "alaune", 1000, true);
        // With dates 1000, 3000 and 2000, the alaune order newest first is a2, a3, a1, which the
        // row, news bar and pager positions below rely on.
        store("a2", "alaune", 3000, false);
        store("a3", "alaune", 2000, false);
        store("s1", "sports", 1000, false);
        activity = Robolectric.buildActivity(MainPageTabActivity.class).setup().get();
        idle();
    }

    /**
     * Returns whatever fragment sits in fragmentsContainer; the cast assumes every screen placed
     * there is a BaseTabFragment.
     */
    private BaseTabFragment shown() {
        return (BaseTabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer);
    }

    private ListView list(int id) {
        return (ListView) activity.findViewById(id);
    }

    private void click(int listId, int position) {
        shadowOf(list(listId)).performItemClick(position);
        idle();
    }

    /** The group shown, its rows, both menus and the header image agree with group row menuRow. */
    private void assertGroup(String group, int menuRow, int rows) {
        assertTrue(shown() instanceof FragmentTabCategDetail);
        assertEquals(group, shown().getMenuItemGroup().name());
        // The row count comes from the category fragment's own listView, not from the menus.
        assertEquals(rows, ((ListView) shown().getView().findViewById(R.id.listView)).getAdapter().getCount());
        // Both menus are ListViews here and must mark the same checked row, whichever one was
        // clicked.
        assertEquals(menuRow, list(R.id.lvCateg).getCheckedItemPosition());
        assertEquals(menuRow, list(R.id.recyclerView).getCheckedItemPosition());
        // The expected header is the drawable at index menuRow of tab_menu_item_drawables2.
        // ConstantState is compared because each getDrawable call builds a new Drawable, while
        // drawables from one resource share their state.
        int image = activity.getResources().obtainTypedArray(R.array.tab_menu_item_drawables2).getResourceId(menuRow, 0);
        assertSame(activity.getResources().getDrawable(image).getConstantState(),
                ((ImageView) activity.findViewById(R.id.headerCateg)).getDrawable().getConstantState());
    }

    @Test
    public void menusStayInStepAndBackFollows() {
        assertGroup("alaune", 0, 3);
        // Newest first: the large first row, then the small kinds.
        ListView rows = (ListView) shown().getView().findViewById(R.id.listView);
        assertEquals(4, rows.getAdapter().getViewTypeCount());
        assertEquals("Title a2", ((Article) rows.getAdapter().getItem(0)).getTitle().toString());
        // The news bar joins the titles in list order with " • ": a2 (3000), then a3 (2000), then
        // a1 (1000).
        assertEquals("Title a2 • Title a3 • Title a1",
                ((TextView) activity.findViewById(R.id.tvNewsBar)).getText().toString());

        // Row 3 of lvCateg is sports, which holds only s1.
        click(R.id.lvCateg, 3);
        assertGroup("sports", 3, 1);
        // Clicking the other menu must move lvCateg too; row 1 is national, which has no articles,
        // so its list is empty.
        click(R.id.recyclerView, 1);
        assertGroup("national", 1, 0);

        // Back returns to sports, not alaune, so each group switch is kept as its own back step.
        activity.onBackPressed();
        idle();
        assertGroup("sports", 3, 1);
    }

    @Test
    public void rowReusedForAnArticleWithoutImageKeepsTheLogo() throws Exception {
        // Dated 500 and 400, these come last, giving a2, a3, a1, a4, a5: position 1 is a3 and
        // position 4 is a5.
        store("a4", "alaune", 500, false);
        store("a5", "alaune", 400, false);
        activity = Robolectric.buildActivity(MainPageTabActivity.class).setup().get();
        idle();
        // Serves the site folder on port 8089, the host used by the article links and by the image
        // URL below.
        Object site = Class.forName("SiteServer").getMethod("start", int.class, File.class).invoke(null, 8089, new File("stubs/site/www"));
        // The image URL is then set only on the in-memory a3 held by the adapter, so no other
        // article has one.
        ListView rows = (ListView) shown().getView().findViewById(R.id.listView);
        ((Article) rows.getAdapter().getItem(1)).setImageUrl("http://localhost:8089/img/alaune1.png");
        // Rows 1 and 4 share a layout: the row starts loading a3's image, then shows a5, which has none.
        View row = rows.getAdapter().getView(1, null, rows);
        // Passing the row built for position 1 as the convertView for position 4 rebinds that same
        // view to a5 while a3's image may still be loading.
        rows.getAdapter().getView(4, row, rows);
        // About two seconds of real time, idling between sleeps, so a load finishing on another
        // thread can post its result to the main looper before the check.
        for (int i = 0; i < 100; i++) {
            idle();
            Thread.sleep(20);
        }
        site.getClass().getMethod("stop").invoke(site);
        ImageView image = (ImageView) row.findViewById(R.id.iImage);
        // The row must still show ic_logo_on, so a late a3 image must not land in a row now bound
        // to a5.
        assertSame(activity.getResources().getDrawable(R.drawable.ic_logo_on).getConstantState(), image.getDrawable().getConstantState());
    }

    @Test
    public void pushedArticleIsShownAgainAfterRotation() {
        // a3 is looked up by sid to get its database id, which the intent carries as a string
        // under the articleId resource key.
        Article a3 = Article.find(Article.class, "sid = ?", "a3").get(0);
        Intent tap = new Intent(activity, MainPageTabActivity.class)
                .putExtra(activity.getString(R.string.articleId), String.valueOf(a3.getId()));
        // A second activity is built from that intent rather than reusing the one from
        // startMainPage.
        ActivityController<MainPageTabActivity> pushed = Robolectric.buildActivity(MainPageTabActivity.class, tap).setup();
        // The rebuilt pager and page read their articles back from their arguments.
        pushed.recreate();
        idle();
        activity = pushed.get();
        assertTrue(shown() instanceof FragmentTabArticlesViewPager);
        // The first child of the pager fragment is the page for the article named in the intent.
        FragmentTabArticleDetail page = (FragmentTabArticleDetail) shown().getChildFragmentManager().getFragments().get(0);
        assertEquals("a3", page.getViewModel().getModel().getSid());
    }

    @Test
    public void articlePagerQuickActionsAndBack() {
        ListView rows = (ListView) shown().getView().findViewById(R.id.listView);
        // Row 1 is a3, which sits between a2 and the ad a1.
        shadowOf(rows).performItemClick(1);
        idle();
        assertTrue(shown() instanceof FragmentTabArticlesViewPager);
        // In the pager, the quick action bar replaces the category header.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vQuickActions).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.headerCateg).getVisibility());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vpArticles);
        // The pager opens at the index of the clicked row, so its pages follow list order.
        assertEquals(1, pager.getCurrentItem());
        ViewModelTabFragmentArticleDetail page = null;
        // Only the page on screen has its user visible hint set, which picks a3's view model out
        // of the built pages.
        for (Fragment fragment : shown().getChildFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                page = ((FragmentTabArticleDetail) fragment).getViewModel();
            }
        }
        assertEquals("a3", page.getModel().getSid());
        // The pages beside it, a2 and the ad a1, are built too.
        assertEquals(3, shown().getChildFragmentManager().getFragments().size());

        // Share starts a chooser wrapping ACTION_SEND, whose text holds the link that store gave
        // a3.
        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://localhost:8089/a3"));

        activity.findViewById(R.id.btnTextSize).performClick();
        ((SeekBar) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setProgress(4);
        // The dialog's view is the SeekBar. Progress 4 is saved as "5", one more than the
        // progress, and the page's HTML then carries size='5'.
        assertEquals("5", Helpers.manager().getParam(ParamsTag.manager().getSeekProg()));
        assertTrue(page.getDescriptionComplete().contains("size='5'"));

        // Night mode saves "true", sets the page colour to opaque black and relabels the button
        // with the enabled text.
        activity.findViewById(R.id.btnNightMode).performClick();
        assertEquals("true", Helpers.manager().getParam(ParamsTag.manager().getIsNightMode()));
        assertEquals("#FF000000", page.getChosenColor());
        assertEquals(activity.getString(R.string.popup_night_mode_enabled),
                ((TextView) activity.findViewById(R.id.btnNightMode)).getText().toString());

        // Back from the pager returns to the list and the menus follow; back there asks to exit.
        activity.onBackPressed();
        idle();
        // The list comes back as alaune, row 0, with its three articles, and the quick action bar
        // is hidden again.
        assertGroup("alaune", 0, 3);
        assertEquals(View.GONE, activity.findViewById(R.id.vQuickActions).getVisibility());
        activity.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
