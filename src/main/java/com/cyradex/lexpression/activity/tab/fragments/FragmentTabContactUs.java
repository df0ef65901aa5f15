/*
 * Shows the contact screen for a menu group. The view model receives the host activity, the
 * inflated root and the messages given to createInstance. The messages are kept only in a field,
 * not in the arguments or in saved state. A fixed analytics screen name is sent both when the view
 * is created and on every resume.
 */
package com.cyradex.lexpression.activity.tab.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyradex.lexpression.activity.databinding.ContactUsTabFragmentBinder;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabFragmentContactUS;

public class FragmentTabContactUs extends BaseTabFragment {

    private String[] messages;

    /**
     * Varargs let callers pass zero or more messages; with none, the field holds an empty array.
     */
    public static FragmentTabContactUs createInstance(MenuItem.MenuItemGroup menuItemGroup, String... messages) {
        FragmentTabContactUs fragmentTabContactUs = new FragmentTabContactUs();
        fragmentTabContactUs.setMenuItemGroup(menuItemGroup);
        fragmentTabContactUs.messages = messages;

        return fragmentTabContactUs;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Called for its effect on the host: as a non-pager tab, this hides quick actions, shows
        // the category header and resets brightness.
        super.onCreateView(inflater, container, savedInstanceState);
        ContactUsTabFragmentBinder binder = ContactUsTabFragmentBinder.inflate(inflater, container, false);
        View view = binder.getRoot();
        // parentActivity is already set here, because onAttach runs before onCreateView.
        binder.setViewModel(new ViewModelTabFragmentContactUS(parentActivity, view, messages));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
//screen comment joindre la rédaction

        setAnalyticsSessionName("Actif Tab Screen : Contact Us");
    }


    @Override
    public void onResume() {
        // Repeats the screen view on each resume, so returning to this tab is counted again.
        super.onResume();
//screen comment joindre la rédaction

        setAnalyticsSessionName("Actif Tab Screen : Contact Us");

    }
}
