/*
 * Feeds a pager with tutorial pages, one FragmentTutorial per tutorial image, all created up front
 * in the constructor. Tablets get five pages and other devices six, because the last image is
 * added only when the device is not a tablet.
 */
package com.cyradex.lexpression.activity.commonAdapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.commonFragments.FragmentTutorial;
import com.cyradex.lexpression.activity.utils.Helpers;

import java.util.ArrayList;
import java.util.List;

public class TutorialViewPagerAdapter extends FragmentStatePagerAdapter {

    List<Fragment> fragments = new ArrayList<>();

    public TutorialViewPagerAdapter(FragmentManager fm) {
        super(fm);

        fragments.add(FragmentTutorial.newInstance(R.drawable.tuto_1));
        fragments.add(FragmentTutorial.newInstance(R.drawable.tuto_2));
        fragments.add(FragmentTutorial.newInstance(R.drawable.tuto_3));
        fragments.add(FragmentTutorial.newInstance(R.drawable.tuto_4));
        fragments.add(FragmentTutorial.newInstance(R.drawable.tuto_5));

        if (!Helpers.manager().isTablet()) {
            fragments.add(FragmentTutorial.newInstance(R.drawable.tuto_6));
        }
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
