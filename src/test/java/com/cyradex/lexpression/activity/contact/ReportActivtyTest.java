/*
 * Opens the bug report screen with an error extra and checks that it shows the saved campaign's
 * top banner and the contact form prefilled from the error. The test first writes everything the
 * banner code reads. That is the ads response JSON listing one campaign, plus the path of an image
 * file stored under a key built from the banner kind and the campaign name.
 */
package com.cyradex.lexpression.activity.contact;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.models.Campaign;
import com.cyradex.lexpression.activity.phone.activities.ReportActivty;
import com.cyradex.lexpression.activity.phone.fragments.FragmentContactUs;
import com.cyradex.lexpression.activity.utils.Helpers;
import com.cyradex.lexpression.activity.utils.ParamsTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The bug report screen.
@RunWith(RobolectricTestRunner.class)
public class ReportActivtyTest {

    @Test
    public void reportShowsTopBannerAndFormPrefilledWithErrorAndBug() throws Exception {
        // A campaign whose top image the start has stored on disk.
        Helpers.manager().init(Robolectric.buildActivity(Activity.class).setup().get());
        // Helpers is initialised with a plain activity just before, so params can be saved. A 60
        // by 10 PNG written to the cache dir gives the banner a real file to decode.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "top.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(60, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Helpers.manager().saveParam(ParamsTag.manager().getAdsResponse(),
                "{\"campaigns\":[{\"name\":\"spring\",\"link\":\"http://localhost:8089/\"}]}");
        // The key is the ImageTop kind name followed by the campaign name, ImageTopspring, and
        // must match the name in the JSON for the banner to find its file.
        Helpers.manager().saveParam(Campaign.KindAds.ImageTop.name() + "spring", image.getPath());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivty.class)
                .putExtra("error", "boom");
        ReportActivty activity = Robolectric.buildActivity(ReportActivty.class, intent).setup().get();
        // Gives the banner's image loading 100 ms of main looper time before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        ImageView banner = activity.findViewById(R.id.adsBanerAB);
        assertTrue(banner.isShown());
        assertNotNull(banner.getDrawable());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer)
                instanceof FragmentContactUs);
        // The error text fills the message, and the subject is set to Bug.
        assertEquals("boom", ((TextView) activity.findViewById(R.id.etMessage)).getText().toString());
        assertEquals("Bug", ((TextView) activity.findViewById(R.id.etSubject)).getText().toString());
        assertTrue(activity.findViewById(R.id.btnSend).isShown());
    }
}
