/*
 * Checks that the navigation helper splits each key-value extra only at the first separator. That
 * separator is '@' for startActivity and ':' for createIntent, so a URL holding '@' or a message
 * holding ':' keeps its tail.
 */
package com.cyradex.lexpression.activity.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperNavigationTest {

    @Test
    public void extrasAreSplitAtTheFirstSeparatorOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // startActivity starts from the activity given to Helpers.init, so it must be set first.
        Helpers.manager().init(activity);

        HelperNavigation.manager().startActivity(Activity.class,
                "urlImg@http://localhost:8089/img/a@2x.png", "isAds@false");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://localhost:8089/img/a@2x.png", started.getStringExtra("urlImg"));
        assertEquals("false", started.getStringExtra("isAds"));

        Intent push = HelperNavigation.createIntent(activity, Activity.class, "message:Note: read this", "articleId:42");
        assertEquals("Note: read this", push.getStringExtra("message"));
        assertEquals("42", push.getStringExtra("articleId"));
    }
}
