/*
 * Checks the share button of the full image screen, which is opened with an image URL and an isAds
 * flag passed as the string "true" or "false". For an ad the button is hidden. For an article
 * image, a click opens the Facebook web sharer unless an app of the Facebook package answers
 * plain-text sends, in which case the image link is sent straight to that app.
 */
package com.cyradex.lexpression.activity.contact;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.phone.activities.FullImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The full image and its share button.
@RunWith(RobolectricTestRunner.class)
public class FullImageActivityTest {

    /**
     * The sharer URL is expected to carry this exact string after u=, without encoding.
     */
    private static final String IMAGE = "http://localhost:8089/images/a1.png";

    private FullImageActivity open(String isAds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class)
                .putExtra("urlImg", IMAGE).putExtra("isAds", isAds);
        return Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
    }

    @Test
    public void articleImageSharesThroughWebSharerWithoutFacebookAppAndAdsHaveNoButton() {
        // Each call to open builds a new activity; this one, for an ad, is only checked for the
        // hidden button.
        assertEquals(View.GONE, open("true").findViewById(R.id.btnFacebook).getVisibility());

        FullImageActivity activity = open("false");
        View share = activity.findViewById(R.id.btnFacebook);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + IMAGE, started.getDataString());
    }

    @Test
    public void withFacebookAppTheImageLinkIsSentToIt() {
        // Registers an activity of that package for text/plain ACTION_SEND with the shadow package
        // manager, so the screen finds the app when it queries for senders.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.facebook.katana";
        info.activityInfo.name = "com.facebook.katana.ShareActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, info);

        FullImageActivity activity = open("false");
        activity.findViewById(R.id.btnFacebook).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("com.facebook.katana", started.getPackage());
        assertEquals(IMAGE, started.getStringExtra(Intent.EXTRA_TEXT));
    }
}
