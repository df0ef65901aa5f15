/*
 * Drives the launch flow against a local HTTP server that serves a temporary copy of the sample
 * site, so each test may rewrite or intercept its files. waitFor moves the main looper's fake
 * clock in 100 ms turns while real time passes for AsyncTask threads, and adds the fake time to
 * fakeMs, which the second-run check reads to prove the 2 s wait. Tests cover the phone and tablet
 * first runs, a back press mid-fetch, an expired version, no network, missing Play services, and
 * the RSS parse and store on their own.
 */
package com.cyradex.lexpression.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.cyradex.lexpression.activity.asyncTasks.RssParserTask;
import com.cyradex.lexpression.activity.commonActivities.SplashScreenPubPage;
import com.cyradex.lexpression.activity.commonActivities.TutotialActivity;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.phone.activities.MainPage;
import com.cyradex.lexpression.activity.tab.activities.MainPageTabActivity;
import com.cyradex.lexpression.activity.utils.HelperApplinova;
import com.cyradex.lexpression.activity.utils.Helpers;
import com.cyradex.lexpression.activity.utils.ParamsTag;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File www;
    /**
     * Held as Object since the server's class is loaded by name.
     */
    private Object site;
    private Application app;
    /**
     * Fake looper time that waitFor has advanced; reset to 0 before a timed phase.
     */
    private long fakeMs;

    @Before
    public void setUp() throws Exception {
        // The sample site, copied (less the registrations others left) so the test may change it.
        Path from = Paths.get("stubs/site/www");
        www = tmp.newFolder("www");
        // Files.walk lists each directory before its contents, so directories exist before files
        // are copied into them.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = www.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to); else Files.copy(p, to);
            }
        }
        // Without the file, the first-run test can expect exactly one line, its own registration.
        Files.deleteIfExists(www.toPath().resolve("registrations.txt"));
        // SiteServer sits in the default package (stubs/site), so it is reached by reflection.
        site = Class.forName("SiteServer").getMethod("start", int.class, File.class).invoke(null, 8089, www);
        app = RuntimeEnvironment.getApplication();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // A package with this name makes the Play services check pass;
        // withoutPlayServicesTheSplashFinishes removes it.
        shadowOf(app.getPackageManager()).installPackage(gms);
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the server frees port 8089 for the next test's setUp.
        site.getClass().getMethod("stop").invoke(site);
    }

    /** Runs the main looper (fake time moving 100 ms a turn) while the AsyncTask threads work. */
    private <T> T waitFor(Supplier<T> what) throws InterruptedException {
        // Up to 1000 turns, 100 s of fake time, before failing.
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            fakeMs += 100;
            T result = what.get();
            // A result that is neither null nor Boolean.FALSE ends the wait, so one helper serves
            // intents, dialogs and boolean conditions.
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private Intent nextScreen() throws InterruptedException {
        // getNextStartedActivity consumes the recorded intent, so each call waits for a new start.
        return waitFor(() -> shadowOf(app).getNextStartedActivity());
    }

    private static void assertScreen(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    private static String param(String key) {
        return Helpers.manager().getParam(key);
    }

    @Test
    public void phoneFirstRunFetchesFeedsThenTutorialAdPageAndSecondRunWaitsTwoSeconds() throws Exception {
        Robolectric.buildActivity(SplashScreenActivty.class).setup();
        assertScreen(TutotialActivity.class, nextScreen());
        // The stored count and the saved param agree: 16 rows, kept as the text "16".
        assertEquals(16, Article.count(Article.class));
        assertEquals("16", param(ParamsTag.manager().getNbArticles()));
        // Exactly one stored row is flagged as an ad.
        assertEquals(1, Article.find(Article.class, "ads = ?", "1").size());
        // Registered on the site once, and the id kept.
        String regId = param(ParamsTag.manager().getRegId());
        // The file holds the kept id plus one newline, so the site got one registration.
        assertEquals(regId + "\n", new String(Files.readAllBytes(new File(www, "registrations.txt").toPath())));

        // The tutorial pages, then the ad page.
        ActivityController<TutotialActivity> controller = Robolectric.buildActivity(TutotialActivity.class).setup();
        // A rotation rebuilds the pages, and the first still shows its image.
        controller.recreate();
        Activity tutorial = controller.get();
        ViewPager pager = tutorial.findViewById(R.id.tutorialPager);
        // instantiateItem returns the fragment the adapter holds for position 0, so its view can
        // be checked after the rebuild.
        Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertNotNull(((ImageView) first.getView().findViewById(R.id.tutorialImage)).getDrawable());
        assertEquals(6, pager.getAdapter().getCount());
        // The done button stays hidden until the last of the six pages, index 5, is reached.
        assertFalse(tutorial.findViewById(R.id.btnTutorialDone).isShown());
        pager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        tutorial.findViewById(R.id.btnTutorialDone).performClick();
        // Done saves the tutorial flag and finishes the tutorial before the ad page starts.
        assertTrue(HelperApplinova.manager().isTutorialRunned());
        assertTrue(tutorial.isFinishing());
        Intent adPage = nextScreen();
        assertScreen(SplashScreenPubPage.class, adPage);

        // The campaign's splash image, then the phone main page.
        Activity pub = Robolectric.buildActivity(SplashScreenPubPage.class, adPage).setup().get();
        assertNotNull(((ImageView) pub.findViewById(R.id.adsBanerAB)).getDrawable());
        // Two seconds of looper time cover the ad page's delay before the main page opens.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertScreen(MainPage.class, shadowOf(app).getNextStartedActivity());
        assertTrue(pub.isFinishing());

        // Second run: articles stored, so no fetch; the ad page after 2 s.
        fakeMs = 0;
        Robolectric.buildActivity(SplashScreenActivty.class).setup();
        assertScreen(SplashScreenPubPage.class, nextScreen());
        assertTrue(fakeMs >= 2000);
        assertEquals(16, Article.count(Article.class));
        // Still one line: the second run does not register again.
        assertEquals(1, Files.readAllLines(new File(www, "registrations.txt").toPath()).size());
    }

    @Test
    @Config(qualifiers = "large")
    public void tabletFirstRunOpensAdPageThenTabletMainPage() throws Exception {
        // On a large screen the first run goes straight to the ad page, with no tutorial.
        Robolectric.buildActivity(SplashScreenActivty.class).setup();
        Intent adPage = nextScreen();
        assertScreen(SplashScreenPubPage.class, adPage);
        assertEquals("16", param(ParamsTag.manager().getNbArticles()));

        // A tap on the splash ad opens the campaign link and holds the main page until the user is back.
        ActivityController<SplashScreenPubPage> pub = Robolectric.buildActivity(SplashScreenPubPage.class, adPage).setup();
        pub.get().findViewById(R.id.adsBanerAB).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://localhost:8089/ads/librairie.html", link.getDataString());
        // While the page is stopped, 3 s pass with no main page started; the timer waits for the
        // user's return.
        pub.pause().stop();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Coming back resumes the page, which then opens the tablet main page at once.
        pub.restart().resume();
        ShadowLooper.idleMainLooper();
        assertScreen(MainPageTabActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(pub.get().isFinishing());
    }

    @Test
    public void backDuringFirstFetchKeepsNoCountSoTheNextLaunchFetchesEveryFeed() throws Exception {
        // The site holds the third feed until back is pressed.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch backPressed = new CountDownLatch(1);
        // The SiteServer's server field is read by reflection to add a handler for this one path.
        HttpServer server = (HttpServer) ReflectionHelpers.getField(site, "server");
        server.createContext("/rss/monde.xml", exchange -> {
            asked.countDown();
            try {
                backPressed.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // A 503 with no body makes HttpRequest throw, so this feed's download fails.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        SplashScreenActivty splash = Robolectric.buildActivity(SplashScreenActivty.class).setup().get();
        waitFor(() -> asked.getCount() == 0);
        splash.onBackPressed();
        backPressed.countDown();
        waitFor(() -> splash.task.getStatus() == AsyncTask.Status.FINISHED);
        // The count param stays empty, so the next launch counts as a first run; no screen was
        // started.
        assertEquals("", param(ParamsTag.manager().getNbArticles()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the handler gone the site serves the file again, and the fresh launch fetches every
        // feed.
        server.removeContext("/rss/monde.xml");
        Robolectric.buildActivity(SplashScreenActivty.class).setup();
        assertScreen(TutotialActivity.class, nextScreen());
        assertEquals(16, Article.count(Article.class));
    }

    @Test
    public void expiredVersionShowsUpdateDialogWithSiteMessage() throws Exception {
        // version.txt holds a state and a message split at ';'; the dialog shows the message part.
        Files.write(new File(www, "version.txt").toPath(), "EXPIRED;Mettez l'application à jour".getBytes("UTF-8"));
        Robolectric.buildActivity(SplashScreenActivty.class).setup();
        AlertDialog dialog = waitFor(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("Mettez l'application à jour", shadowOf(dialog).getMessage().toString());
        // The update dialog halts the flow: no screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineWithNothingStoredShowsExitDialog() throws Exception {
        // With no active network isOnline is false, and with nothing stored the splash shows the
        // connection error.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashScreenActivty.class).setup();
        AlertDialog dialog = waitFor(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals(app.getString(R.string.error_message_internet_connection), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void withoutPlayServicesTheSplashFinishes() {
        shadowOf(app.getPackageManager()).removePackage("com.google.android.gms");
        Activity splash = Robolectric.buildActivity(SplashScreenActivty.class).setup().get();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void parseReadsItemsAdsAndFullText() throws Exception {
        // One plain item with full text in content:encoded and an enclosure image, and one item in
        // category ads whose description is escaped HTML.
        String xml = "<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"><channel>"
                + "<title>Monde</title><item><guid>m-1</guid><title>Accord &amp; paix</title><link>http://localhost:8089/a/m-1</link>"
                + "<description>Court</description><content:encoded><![CDATA[<p>Texte <b>complet</b></p>]]></content:encoded>"
                + "<enclosure url=\"http://localhost:8089/img/m1.png\" type=\"image/png\"/>"
                + "<pubDate>Tue, 16 Dec 2025 21:40:00 +0100</pubDate></item>"
                + "<item><guid>m-2</guid><title>Pub</title><description>&lt;i&gt;Offre&lt;/i&gt;</description>"
                + "<category>ads</category></item></channel></rss>";
        List<Article> articles = RssParserTask.parse(xml, MenuItem.MenuItemGroup.monde);
        assertEquals(2, articles.size());
        Article a = articles.get(0);
        assertEquals("m-1", a.getSid());
        assertEquals("Accord & paix", a.getTitle().toString());
        assertEquals("<p>Texte <b>complet</b></p>", a.getDescriptionComplete());
        assertEquals("http://localhost:8089/img/m1.png", a.getImageUrl());
        assertEquals("http://localhost:8089/a/m-1", a.getLink());
        // The pubDate with its zone offset becomes epoch milliseconds.
        assertEquals(1765917600000L, a.getPubDate());
        // The category is the group's name passed to parse, not the item's category element.
        assertEquals("monde", a.getCategory());
        assertFalse(a.isAds());
        assertTrue(articles.get(1).isAds());
        assertEquals("<i>Offre</i>", articles.get(1).getDescriptionComplete());

        assertEquals(2, RssParserTask.store(articles));
        // Storing the same items again adds 0, so store skips sids it already holds.
        assertEquals(0, RssParserTask.store(RssParserTask.parse(xml, MenuItem.MenuItemGroup.monde)));
    }
}
