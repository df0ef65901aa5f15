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
 * Shows the campaign's splash image for 2 s, then opens the main page. A tap on the image cancels
 * the move while the campaign link is open; back on this page, the main page opens.
 */
public class SplashScreenPubPage extends Activity {

    private final Handler handler = new Handler();
    private final Runnable openMainPage = () -> {
        HelperNavigation.manager().startActivity(Helpers.manager().isTablet() ? MainPageTabActivity.class : MainPage.class);
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helpers.manager().init(this);
        setContentView(R.layout.layout_activity_splash_pub);

        CustomImageViewPub banner = (CustomImageViewPub) findViewById(R.id.adsBanerAB);
        HelperApplinova.manager().initImagePub(banner, Campaign.KindAds.ImageSplash);
        banner.SetHandler(handler, openMainPage);

        handler.postDelayed(openMainPage, 2000);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handler.removeCallbacks(openMainPage);
        handler.post(openMainPage);
    }
}
