/*
 * Shows the static about page on the tablet. createInstance tags a new fragment with its menu
 * group, onCreateView inflates the tablet about layout through its binding class, and onResume
 * reports the screen name to analytics on each return to the page.
 */
package com.cyradex.lexpression.activity.tab.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyradex.lexpression.activity.databinding.AboutUSTabFragmentBinder;
import com.cyradex.lexpression.activity.models.MenuItem;

public class FragmentTabAboutUS extends BaseTabFragment {

    public static FragmentTabAboutUS createInstance(MenuItem.MenuItemGroup menuItemGroup) {
        FragmentTabAboutUS fragmentTabAboutUS = new FragmentTabAboutUS();
        fragmentTabAboutUS.setMenuItemGroup(menuItemGroup);
        return fragmentTabAboutUS;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Called for its side effects only: it hides the quick actions and shows the header.
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        return AboutUSTabFragmentBinder.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        setAnalyticsSessionName("Actif Tab Screen : About Us");
    }
}
