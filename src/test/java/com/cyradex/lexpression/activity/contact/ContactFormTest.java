/*
 * Drives the contact form on phone and tablet: each test opens menu row 8, checks which contact
 * fragment the container holds, then runs the same form checks. openMenuRow is shared with
 * AboutTest and waits for the first list refresh before clicking. checkForm first submits with the
 * message left empty, expecting the required-field toast and no started activity. It then fills
 * the message and checks the mail intent built from all four fields.
 */
package com.cyradex.lexpression.activity.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.phone.activities.MainPage;
import com.cyradex.lexpression.activity.phone.fragments.FragmentContactUs;
import com.cyradex.lexpression.activity.tab.activities.MainPageTabActivity;
import com.cyradex.lexpression.activity.tab.fragments.FragmentTabContactUs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The contact form, opened from the menu on phone and tablet.
@RunWith(RobolectricTestRunner.class)
public class ContactFormTest {

    /**
     * Opens a menu row once the first list has loaded, as a user waits for it: the refresh task
     * runs on AsyncTask's serial executor, so a task queued behind it ends after it.
     */
    static void openMenuRow(AppCompatActivity activity, int listId, int row) throws Exception {
        // A no-op task queued on the serial executor. get blocks until it has run, which means
        // every task queued before it, the refresh included, has finished.
        FutureTask<Void> refreshDone = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(refreshDone);
        refreshDone.get();
        // Runs what the finished refresh posted to the main looper, so the list holds its rows
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ListView) activity.findViewById(listId)).performItemClick(null, row, row);
        // The click above passes no view and uses the row index as both position and id. This
        // second idle lets the resulting fragment change settle before callers look it up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void phoneFormRefusesAnEmptyFieldThenMailsTheFields() throws Exception {
        MainPage activity = Robolectric.buildActivity(MainPage.class).setup().get();
        openMenuRow(activity, R.id.recyclerView, 8);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer)
                instanceof FragmentContactUs);
        checkForm(activity);
    }

    @Test
    @Config(qualifiers = "large")
    public void tabletFormMailsTheFields() throws Exception {
        MainPageTabActivity activity = Robolectric.buildActivity(MainPageTabActivity.class).setup().get();
        // The tablet activity's menu list has its own id, lvCateg.
        openMenuRow(activity, R.id.lvCateg, 8);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer)
                instanceof FragmentTabContactUs);
        checkForm(activity);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void checkForm(Activity activity) {
        // Drops activities started during setup so the later null check sees only what Send
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        type(activity, R.id.etName, "Ana");
        type(activity, R.id.etEmail, "ana@example.org");
        type(activity, R.id.etSubject, "Tip");
        String refused = activity.getString(R.string.contact_required);
        // Proves no such toast was shown before the click, so the next assertion credits it to
        // Send.
        assertFalse(ShadowToast.showedToast(refused));
        activity.findViewById(R.id.btnSend).performClick();
        assertTrue(ShadowToast.showedToast(refused));
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(activity, R.id.etMessage, "Hello newsroom");
        activity.findViewById(R.id.btnSend).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:newsroom@example.com", mail.getDataString());
        assertEquals("Tip", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected body is the message, a blank line, then the name with the address in angle
        // brackets.
        assertEquals("Hello newsroom\n\nAna <ana@example.org>", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
