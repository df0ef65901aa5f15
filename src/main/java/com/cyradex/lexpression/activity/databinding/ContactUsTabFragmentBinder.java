/*
 * Gives the large-screen contact-us tab layout its own binder class, while every view field,
 * variable and rebind rule comes from ContactUsFragmentBinder. inflate goes through
 * DataBindingUtil, and bind accepts a root only if its tag names this layout.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyradex.lexpression.activity.R;

/**
 * layout-large/fragment_tab_contact_us has the views of fragment_contact_us under its own tag,
 * and takes a ViewModelTabFragmentContactUS through the inherited setViewModel.
 */
public class ContactUsTabFragmentBinder extends ContactUsFragmentBinder {

    protected ContactUsTabFragmentBinder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static ContactUsTabFragmentBinder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The explicit type argument lets the result be cast here. If DataBindingUtil builds some
        // other binder class for this layout id, the cast throws ClassCastException.
        return (ContactUsTabFragmentBinder) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_tab_contact_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContactUsTabFragmentBinder bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout-large/fragment_tab_contact_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactUsTabFragmentBinder(bindingComponent, view);
    }
}
