package com.cyradex.lexpression.activity.commonActivities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.customViews.CustomImageViewPub;
import com.cyradex.lexpression.activity.models.Campaign;
import com.cyradex.lexpression.activity.phone.activities.MainPage;
import com.cyradex.lexpression.activity.tab.activities.MainPageTabActivity;
import com.cyradex.lexpression.activity.utils.HelperApplinova;
import com.cyradex.lexpression.activity.utils.HelperNavigation;
import com.cyradex.lexpression.activity.utils.Helpers;

/**
 * Shows the campaign's splash image for 2 s, then opens the main page.
 */
public class SplashScreenPubPage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helpers.manager().init(this);
        setContentView(R.layout.layout_activity_splash_pub);

        HelperApplinova.manager().initImagePub((CustomImageViewPub) findViewById(R.id.adsBanerAB), Campaign.KindAds.ImageSplash);

        new Handler().postDelayed(() -> {
            HelperNavigation.manager().startActivity(Helpers.manager().isTablet() ? MainPageTabActivity.class : MainPage.class);
            finish();
        }, 2000);
    }
}
