/*
 * Checks the push path: a receive broadcast like the device's starts GcmIntentService, which posts
 * a notification whose tap intent targets MainPage. The test first stores articles parsed from the
 * sample alaune feed, so the pushed sid can resolve to a stored row id, then checks the tap extras
 * for an article push, for one with an empty message and for a message-only push, and that the
 * opened article survives a rotation.
 */
package com.cyradex.lexpression.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyradex.lexpression.activity.asyncTasks.RssParserTask;
import com.cyradex.lexpression.activity.gcm.GcmIntentService;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.phone.activities.MainPage;
import com.cyradex.lexpression.activity.phone.fragments.FragmentArticleDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends the push broadcast the device would, runs the service it starts, returns the tap intent. */
    private Intent push(String... extras) {
        Intent broadcast = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        // extras come as key, value pairs, so i steps by two.
        for (int i = 0; i < extras.length; i += 2) {
            broadcast.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(broadcast);
        // Idling the main looper delivers the broadcast, whose receiver starts the service that
        // the shadow records.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), service.getComponent().getClassName());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A copy taken before the service runs, so removing it from the later list leaves only
        // what this push added.
        List<Notification> earlier = new ArrayList<>(shadowOf(manager).getAllNotifications());
        // handleIntent runs the service's work on this thread, so the notification is posted when
        // it returns.
        Robolectric.buildIntentService(GcmIntentService.class, service).create().handleIntent();
        // Each push adds its own notification; the earlier ones stay.
        List<Notification> added = new ArrayList<>(shadowOf(manager).getAllNotifications());
        added.removeAll(earlier);
        assertEquals(1, added.size());
        assertEquals(earlier.size() + 1, shadowOf(manager).size());
        Notification notification = added.get(0);
        // The saved intent of the PendingIntent is what a tap on the notification would send.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainPage.class.getName(), tap.getComponent().getClassName());
        return tap;
    }

    @Test
    public void articlePushOpensArticleAndMessagePushShowsMessage() throws Exception {
        String feed = new String(Files.readAllBytes(Paths.get("stubs/site/www/rss/alaune.xml")), "UTF-8");
        RssParserTask.store(RssParserTask.parse(feed, MenuItem.MenuItemGroup.alaune));
        Article stored = Article.find(Article.class, "sid = ?", "alaune-1002").get(0);

        Intent tap = push("id", "alaune-1002");
        // The push carries the sid, while the tap extra carries the stored row's id as text.
        assertEquals(String.valueOf(stored.getId()), tap.getStringExtra(app.getString(R.string.articleId)));
        // The tap opens the article; a rotation rebuilds its pager and page from their arguments.
        ActivityController<MainPage> page = Robolectric.buildActivity(MainPage.class, tap).setup();
        // Idling after recreate lets the restored fragment transactions finish before the pager's
        // child fragments are read.
        page.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment pager = page.get().getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer);
        FragmentArticleDetail shown = (FragmentArticleDetail) pager.getChildFragmentManager().getFragments().get(0);
        assertEquals("alaune-1002", shown.getViewModel().getModel().getSid());
        // An empty message beside the id still opens the article.
        tap = push("id", "alaune-1002", "msg", "");
        assertEquals(String.valueOf(stored.getId()), tap.getStringExtra(app.getString(R.string.articleId)));

        // A message alone (no id): the main page opens with the message.
        tap = push("msg", "Édition spéciale : résultats à 20 h");
        // Accented letters and ':' pass through unchanged; the ':' matters since createIntent
        // splits each extra only at its first ':'.
        assertEquals("Édition spéciale : résultats à 20 h", tap.getStringExtra(app.getString(R.string.message)));
    }
}
