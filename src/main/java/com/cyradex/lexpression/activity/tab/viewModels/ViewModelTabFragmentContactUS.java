/*
 * Narrows the activity parameter to BaseTabActivity and hands everything to the phone view model,
 * which reads the form fields from root and the prefill from messages.
 */
package com.cyradex.lexpression.activity.tab.viewModels;

import android.view.View;

import com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentContactUS;
import com.cyradex.lexpression.activity.tab.activities.BaseTabActivity;

/**
 * The tablet's contact form (layout-large/fragment_tab_contact_us) works as the phone's.
 */
public class ViewModelTabFragmentContactUS extends ViewModelFragmentContactUS {

    public ViewModelTabFragmentContactUS(BaseTabActivity activity, View root, String[] messages) {
        super(activity, root, messages);
    }
}
