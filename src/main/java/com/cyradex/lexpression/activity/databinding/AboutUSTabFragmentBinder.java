/*
 * Tablet form of the about-us binding: it keeps the parent's empty binding behaviour and changes
 * only the layout that inflate uses and the root tag that bind accepts.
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
 * layout-large/fragment_tab_about_us: the about text under the tablet's tag.
 */
public class AboutUSTabFragmentBinder extends AboutUSFragmentBinder {

    protected AboutUSTabFragmentBinder(DataBindingComponent bindingComponent, View root) {
        // The parent clears the root's tag, so bind must check the layout-large tag before this
        // constructor runs.
        super(bindingComponent, root);
    }

    public static AboutUSTabFragmentBinder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AboutUSTabFragmentBinder) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_tab_about_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AboutUSTabFragmentBinder bind(View view, DataBindingComponent bindingComponent) {
        // The phone layout's tag fails here, so each binding class accepts only its own layout's
        // root.
        if (!"layout-large/fragment_tab_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUSTabFragmentBinder(bindingComponent, view);
    }
}
