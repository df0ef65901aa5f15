/*
 * Robolectric tests of HelperApplinova working with params kept by Helpers and articles in the
 * local store. They cover the version state fetched from a local HTTP server on port 8089 and kept
 * when offline, the category queries and favourites, trimming to MAX_ARTICLES_PER_CATEGORY, and ad
 * banners read from stored params. setUp hands a bare activity to Helpers.init before any helper
 * call. tearDown stops a server a test left running.
 */
package com.cyradex.lexpression.activity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cyradex.lexpression.activity.customViews.CustomImageViewPub;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.Campaign;
import com.cyradex.lexpression.activity.models.MenuItem.MenuItemGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelperApplinovaTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Activity activity;
    /**
     * Server object obtained by reflection, or null when none is running; tearDown stops it so a
     * failed test does not leave port 8089 bound.
     */
    private Object site;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Helpers must be given the activity before any param is read or saved.
        Helpers.manager().init(activity);
    }

    @After
    public void tearDown() throws Exception {
        if (site != null) {
            site.getClass().getMethod("stop").invoke(site);
        }
    }

    @Test
    public void versionStateIsFetchedStoredAndChecked() throws Exception {
        String key = ParamsTag.manager().getWebVersionState();
        assertEquals("", Helpers.manager().getParam(key));
        // Both an empty state and a state starting with "valid" count as valid; served states take
        // the form state;message.
        assertTrue(HelperApplinova.manager().isValideVersion(""));
        assertTrue(HelperApplinova.manager().isValideVersion("valid;Fine"));

        File root = tmp.newFolder();
        // The file ends with a newline, which the stored value does not keep.
        Files.write(new File(root, "version.txt").toPath(), "EXPIRED;Please update\n".getBytes());
        // SiteServer is in the default package (stubs/site), so it is reached by reflection.
        site = Class.forName("SiteServer").getMethod("start", int.class, File.class).invoke(null, 8089, root);
        // The fetch has saved its result by the time it returns, since the next line reads it at
        // once.
        HelperApplinova.manager().getAppWebVersionState();
        assertEquals("EXPIRED;Please update", Helpers.manager().getParam(key));
        assertFalse(HelperApplinova.manager().isValideVersion(Helpers.manager().getParam(key)));

        // Offline: the stored state stays in force.
        site.getClass().getMethod("stop").invoke(site);
        site = null;
        // With the server gone the fetch fails, and the previously saved value is left as it was.
        HelperApplinova.manager().getAppWebVersionState();
        assertEquals("EXPIRED;Please update", Helpers.manager().getParam(key));
    }

    @Test
    public void categoryIsNewestFirstAndFavorisSpansGroups() {
        article("a-old", MenuItemGroup.alaune, 1000, false).save();
        article("a-new", MenuItemGroup.alaune, 3000, true).save();
        article("n-fav", MenuItemGroup.national, 2000, true).save();

        // Only the alaune articles, newest first by pubDate; n-fav belongs to national.
        assertEquals("[a-new, a-old]", sids(HelperApplinova.manager().getArticlesByCategory(MenuItemGroup.alaune)));
        // favoris collects favourites from every group, still newest first: a-new (3000) before
        // n-fav (2000). a-old is left out.
        assertEquals("[a-new, n-fav]", sids(HelperApplinova.manager().getArticlesByCategory(MenuItemGroup.favoris)));
    }

    @Test
    public void storeBoundDeletesTheOldestAndKeepsFavourites() {
        // max + 2 sports articles, s0 to s(max + 1), with rising dates, plus a favourite dated 1,
        // the oldest of all.
        int max = HelperApplinova.MAX_ARTICLES_PER_CATEGORY;
        List<Article> articles = new ArrayList<>();
        for (int i = 0; i < max + 2; i++) {
            articles.add(article("s" + i, MenuItemGroup.sports, 10000 + i, false));
        }
        articles.add(article("fav", MenuItemGroup.sports, 1, true));
        Article.saveInTx(articles);

        // Trimming to max drops the two oldest non-favourites, s0 and s1, and keeps fav even
        // though it is older than both.
        HelperApplinova.manager().deleteReordsIfTheyExeed();

        List<Article> left = HelperApplinova.manager().getArticlesByCategory(MenuItemGroup.sports);
        assertEquals(max + 1, left.size());
        // Newest first, so s(max + 1) leads, s2 is the oldest survivor at index max - 1, and fav
        // comes last at index max.
        assertEquals("s" + (max + 1), left.get(0).getSid());
        assertEquals("s2", left.get(max - 1).getSid());
        assertEquals("fav", left.get(max).getSid());
    }

    @Test
    public void adBannerShowsTheStoredImageAndATapOpensTheCampaign() throws Exception {
        File image = new File(activity.getFilesDir(), "ads_top.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 4x3 bitmap, so a width of 4 shows that the banner holds this file.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Helpers.manager().saveParam(ParamsTag.manager().getAdsResponse(),
                "{\"campaigns\":[{\"name\":\"spring\",\"link\":\"http://localhost:8089/spring\",\"imageTop\":\"ads/top.png\"}]}");
        // The image path is stored under the ad kind's name followed by the campaign name, here
        // ImageTopspring.
        Helpers.manager().saveParam(Campaign.KindAds.ImageTop.name() + "spring", image.getAbsolutePath());
        CustomImageViewPub banner = new CustomImageViewPub(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(banner);

        HelperApplinova.manager().initImagePub(banner, Campaign.KindAds.ImageTop);
        assertEquals(4, ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth());

        // A tap opens the campaign link with ACTION_VIEW and logs a click hit under the Analytics
        // tag, naming the kind and the link.
        banner.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://localhost:8089/spring", started.getDataString());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.contains("Clicked") && log.msg.contains("ImageTop http://localhost:8089/spring")));
    }

    @Test
    public void gifBannerPlaysUntilItLeavesTheScreen() throws Exception {
        // The stand-in's top.gif loops forever, 0.5 s a frame.
        File image = new File(activity.getFilesDir(), "ads_top.gif");
        // Copied into the app's files, where the stored path points.
        Files.copy(new File("stubs/site/www/ads/top.gif").toPath(), image.toPath());
        Helpers.manager().saveParam(ParamsTag.manager().getAdsResponse(),
                "{\"campaigns\":[{\"name\":\"spring\",\"link\":\"http://localhost:8089/spring\",\"imageTop\":\"ads/top.gif\"}]}");
        Helpers.manager().saveParam(Campaign.KindAds.ImageTop.name() + "spring", image.getAbsolutePath());
        CustomImageViewPub banner = new CustomImageViewPub(activity);
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(banner);
        HelperApplinova.manager().initImagePub(banner, Campaign.KindAds.ImageTop);
        // The banner leaves the screen right after it starts; the looper then runs whatever was
        // posted in the first 100 ms.
        content.removeView(banner);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = ((BitmapDrawable) banner.getDrawable()).getBitmap();
        // Checked every 0.3 s, so a frame that still changed would be seen.
        for (int i = 0; i < 3; i++) {
            // assertSame checks object identity, so over 900 ms, longer than one 0.5 s frame, no
            // new frame may replace the captured Bitmap.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(shown, ((BitmapDrawable) banner.getDrawable()).getBitmap());
        }
    }

    /**
     * Builds an unsaved article; each test saves it either alone or in a batch.
     */
    private static Article article(String sid, MenuItemGroup group, long pubDate, boolean favoris) {
        Article article = new Article();
        article.setSid(sid);
        article.setCategory(group.name());
        article.setPubDate(pubDate);
        article.setFavoris(favoris);
        return article;
    }

    /**
     * Reduces a list to its sids in order, formatted by List.toString as "[a, b]".
     */
    private static String sids(List<Article> articles) {
        List<String> sids = new ArrayList<>();
        for (Article article : articles) {
            sids.add(article.getSid());
        }
        return sids.toString();
    }
}
