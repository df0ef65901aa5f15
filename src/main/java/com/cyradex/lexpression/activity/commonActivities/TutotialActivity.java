/*
 * Shows the tutorial pages in a pager and reveals the done button only while the last page is
 * selected. Pressing it saves the tutorial flag, opens the ad page and finishes this screen, so
 * back does not return to the tutorial.
 */
package com.cyradex.lexpression.activity.commonActivities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.commonAdapters.TutorialViewPagerAdapter;
import com.cyradex.lexpression.activity.utils.HelperNavigation;
import com.cyradex.lexpression.activity.utils.Helpers;
import com.cyradex.lexpression.activity.utils.ParamsTag;

/**
 * Tutorial pages; the button on the last page marks the tutorial as run and opens the ad page.
 */
public class TutotialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helpers.manager().init(this);
        setContentView(R.layout.layout_activity_tutorial);

        final ViewPager pager = (ViewPager) findViewById(R.id.tutorialPager);
        final View btnDone = findViewById(R.id.btnTutorialDone);
        final TutorialViewPagerAdapter adapter = new TutorialViewPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages the button shows only at position 2. ViewPager does not call
                // onPageSelected for the first page at setup, so the layout sets the button's
                // starting visibility.
                btnDone.setVisibility(position == adapter.getCount() - 1 ? View.VISIBLE : View.GONE);
            }
        });

        btnDone.setOnClickListener(v -> {
            // Saved as the text "true" under the tutorial key before leaving.
            Helpers.manager().saveParam(ParamsTag.manager().getIsTutorialRunned(), "true");
            HelperNavigation.manager().startActivity(SplashScreenPubPage.class);
            finish();
        });
    }
}
