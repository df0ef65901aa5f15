/*
 * Screen for sending a bug report. It shows a top ad banner and hosts FragmentContactUs with no
 * menu group, passing the error extra and the word "Bug" as its two messages.
 */
package com.cyradex.lexpression.activity.phone.activities;

import android.os.Bundle;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.customViews.CustomImageViewPub;
import com.cyradex.lexpression.activity.models.Campaign;
import com.cyradex.lexpression.activity.phone.fragments.FragmentContactUs;
import com.cyradex.lexpression.activity.utils.HelperApplinova;

public class ReportActivty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_report);
        CustomImageViewPub imPub = ((CustomImageViewPub) findViewById(R.id.adsBanerAB));

        HelperApplinova.manager().initImagePub(imPub, Campaign.KindAds.ImageTop);
        String error = getIntent().getStringExtra("error");
        // messages[0] is the error text, which may be null, and messages[1] is "Bug";
        // ViewModelFragmentContactUS receives them in that order.
        changeFragment(FragmentContactUs.createInstance(null,error,"Bug"));

    }

}
