/*
 * Shows one menu group's article list on the phone. onCreateView inflates the layout and hands the
 * fragment and its root view to ViewModelFragmentHomeDetail, which fills it; the instance is not
 * kept here. The analytics screen name, built from the group's enum name, is set both once the
 * view exists and on every resume, so coming back from another screen reports it again.
 */
package com.cyradex.lexpression.activity.phone.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyradex.lexpression.activity.databinding.HomeDetailCategFragmentBinder;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentHomeDetail;

/**
 * The article list of one group (favoris lists the favourites of every group).
 */
public class FragmentHomeDetailCateg extends BaseFragment {

    /**
     * Use this factory rather than the bare constructor: onViewCreated and onResume both call
     * menuItemGroup.name(), so the group has to be set before the view is created.
     */
    public static FragmentHomeDetailCateg createInstance(MenuItem.MenuItemGroup menuItemGroup) {
        FragmentHomeDetailCateg fragmentHomeDetailCateg = new FragmentHomeDetailCateg();
        fragmentHomeDetailCateg.setMenuItemGroup(menuItemGroup);
        return fragmentHomeDetailCateg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        HomeDetailCategFragmentBinder binder = HomeDetailCategFragmentBinder.inflate(inflater, container, false);
        View view = binder.getRoot();
        // Built here, after onAttach, because the view model reads getParentActivity().
        new ViewModelFragmentHomeDetail(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAnalyticsSessionName("Actif Phone Screen : " + menuItemGroup.name());
    }

    @Override
    public void onResume() {
        super.onResume();

        setAnalyticsSessionName("Actif Phone Screen : " + menuItemGroup.name());
    }
}
