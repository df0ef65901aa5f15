/*
 * Declares the common binding type for the menu item layout, exposing the imCateg view and an
 * abstract setItem for concrete bindings to implement. The overloads without a
 * DataBindingComponent forward to those taking one, using DataBindingUtil's default component, and
 * those hand the layout id to the data binding library, which builds the binding object.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.customViews.AutoAdjustSizeLinear;

public abstract class ItemMenuBinder extends ViewDataBinding {

    public final AutoAdjustSizeLinear imCateg;
    /**
     * Subclasses pass their observable field count and the imCateg view found in their layout,
     * which is null when that layout has none.
     */
    protected ItemMenuBinder(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AutoAdjustSizeLinear imCateg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imCateg = imCateg;
    }
    public abstract void setItem(com.cyradex.lexpression.activity.models.MenuItem Item);

    public static ItemMenuBinder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMenuBinder inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMenuBinder bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMenuBinder inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMenuBinder) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_menu_item, root, attachToRoot, bindingComponent);
    }
    public static ItemMenuBinder inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return (ItemMenuBinder) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_menu_item, null, false, bindingComponent);
    }
    public static ItemMenuBinder bind(View view, DataBindingComponent bindingComponent) {
        // Binds an already inflated view without inflating it; the cast assumes the view came from
        // layout_menu_item.
        return (ItemMenuBinder)bind(bindingComponent, view, R.layout.layout_menu_item);
    }
}
