/*
 * Shows the static about page on the phone. createInstance tags a new fragment with its menu
 * group, onCreateView inflates the about layout through its binding class with no view model, and
 * onResume reports the screen name to analytics each time the page comes back into view.
 */
package com.cyradex.lexpression.activity.phone.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyradex.lexpression.activity.databinding.AboutUSFragmentBinder;
import com.cyradex.lexpression.activity.models.MenuItem;

public class FragmentAboutUS extends BaseFragment {

    public static FragmentAboutUS createInstance(MenuItem.MenuItemGroup menuItemGroup) {
        FragmentAboutUS fragmentAboutUS = new FragmentAboutUS();
        fragmentAboutUS.setMenuItemGroup(menuItemGroup);
        return fragmentAboutUS;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called for its side effects only: it hides imCMenu and resets the brightness.
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToParent is false because the fragment manager adds the returned root to container
        // itself; attaching it here as well would add it twice.
        return AboutUSFragmentBinder.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        setAnalyticsSessionName("Actif Phone Screen : About Us");
    }
}
