/*
 * Contact form screen whose view model gets the hosting activity, the inflated view and the
 * messages passed to createInstance. It sends the "Contact Us" analytics screen view on view
 * creation and again on each resume.
 */
package com.cyradex.lexpression.activity.phone.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyradex.lexpression.activity.databinding.ContactUsFragmentBinder;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentContactUS;

public class FragmentContactUs extends BaseFragment {


    /**
     * These are the varargs from createInstance, kept only in this field. For the report screen
     * they are the error text and "Bug", and a call with no extra arguments gives an empty array.
     */
    private String[] messages;

    public static FragmentContactUs createInstance(MenuItem.MenuItemGroup menuItemGroup, String... messages) {
        FragmentContactUs fragmentContactUs = new FragmentContactUs();
        // The group may be null, as ReportActivty passes it, and then nothing is saved for it.
        fragmentContactUs.setMenuItemGroup(menuItemGroup);
        fragmentContactUs.messages = messages;
        return fragmentContactUs;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ContactUsFragmentBinder binder = ContactUsFragmentBinder.inflate(inflater, container, false);
        View view = binder.getRoot();
        binder.setViewModel(new ViewModelFragmentContactUS(parentActivity, view,messages));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAnalyticsSessionName("Actif Phone Screen : Contact Us");
    }

    @Override
    public void onResume() {
        super.onResume();

        setAnalyticsSessionName("Actif Phone Screen : Contact Us");
    }

}
