/*
 * Data binding for the about-us layout, which has no variables and no observed fields. Every
 * binding callback does nothing or reports nothing, so the class only tags the root view and
 * supplies the inflate and bind entry points. The tablet binding extends it and reuses its
 * constructor.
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
 * fragment_about_us binds no variable: it shows a fixed text.
 */
public class AboutUSFragmentBinder extends ViewDataBinding {

    protected AboutUSFragmentBinder(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, so no field change can mark this binding dirty.
        super(bindingComponent, root, 0);
        // The root's layout tag is cleared before setRootTag stores this binding on the root view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so a request to run pending bindings has nothing to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static AboutUSFragmentBinder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AboutUSFragmentBinder) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_about_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AboutUSFragmentBinder bind(View view, DataBindingComponent bindingComponent) {
        // The root carries its layout's tag; a view from any other layout, the tablet about-us
        // layout included, throws here.
        if (!"layout/fragment_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUSFragmentBinder(bindingComponent, view);
    }
}
