/*
 * Shows one image full screen from the urlImg extra and offers a share button. Picasso loads the
 * image with the logo as placeholder and picks the scale type once the load succeeds or fails. The
 * button is hidden when the isAds extra reads as true. Otherwise a tap sends the URL to the
 * Facebook app if it handles text shares, or opens the Facebook web sharer in a browser.
 */
package com.cyradex.lexpression.activity.phone.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyradex.lexpression.activity.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FullImageActivity extends Activity {

    ImageView ivPreview;
    private View btnFacebook;

    /**
     * Called when the activity is first created.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_full_image);

        String urlImg = getIntent().getStringExtra("urlImg");
        // isAds stays false unless the extra is non-empty, and Boolean.valueOf gives true only for
        // "true" in any letter case, so a value such as "yes" also reads as false.
        String isAdsExtra = getIntent().getStringExtra("isAds");
        boolean isAds = false;
        if (!isAdsExtra.isEmpty()){
            isAds=Boolean.valueOf(isAdsExtra);
        }
        ivPreview = findViewById(R.id.imageView1);
        // Fit-center is used for the loaded image and center-inside for the placeholder left after
        // a failed load, so the logo is not scaled up.
        Picasso.with(this).load(urlImg).placeholder(R.drawable.ic_logo_on)
                .into(ivPreview, new Callback() {
                    @Override
                    public void onSuccess() {
                        ivPreview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }

                    @Override
                    public void onError() {
                        ivPreview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                });

        btnFacebook = findViewById(R.id.btnFacebook);
        btnFacebook.setVisibility(isAds?View.GONE:View.VISIBLE);
        btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean facebookAppFound = false;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, urlImg);
                // Lists every activity that accepts a plain-text ACTION_SEND. The first one whose
                // package name starts with the Facebook app's package becomes the explicit target,
                // and the loop stops there.
                List<ResolveInfo> matches = getPackageManager().queryIntentActivities(intent, 0);
                for (ResolveInfo info : matches) {
                    if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                        intent.setPackage(info.activityInfo.packageName);
                        facebookAppFound = true;
                        break;
                    }
                }
                // Without that app, the send intent is replaced by a view intent on the web sharer
                // page, with the image URL as its u parameter.
                if (!facebookAppFound) {
                    String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + urlImg;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));

                }
                startActivity(intent);
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs when the activity handles a configuration change itself rather than being
        // recreated. It resets the image to fill its parent at the new size.
        ivPreview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivPreview.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
