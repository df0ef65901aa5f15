/*
 * Binds a MenuItem to a menu row with an image and a text label: setItem stores the item and
 * raises dirty bit 0x1, and executeBindings later copies the item's drawable and name into the
 * ImageView and TextView. Changes inside MenuItem are not observed, so only a new setItem call
 * refreshes the row.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyradex.lexpression.activity.models.MenuItem;

public class ItemMenuBinderImpl extends ItemMenuBinder {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    // variables
    private MenuItem mItem;

    private long mDirtyFlags = -1L;

    public ItemMenuBinderImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs in the this(...) argument so its result is ready for the field
        // assignments that follow the required superclass call; its three slots are found by tag,
        // since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMenuBinderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout variant supplies no imCateg view, so the inherited field is null.
        super(bindingComponent, root, 0
            , null
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The starting mask 0x2 meets the 0x3 test in executeBindings, so a new row binds
                // once even before an item is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 7 :
                setItem((MenuItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        // False tells the caller that variable ids other than 7 belong to no field here.
        return variableSet;
    }

    @Override
    public void setItem(MenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public MenuItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Drawable ItemDrawable = null;
        java.lang.String ItemName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // reading variables
        MenuItem Item = mItem;


        // evaluate expressions
        // read Item.name, Item.drawable

        if ((dirtyFlags & 0x3L) != 0) {
            if (Item != null) {
                // read Item.name
                ItemName = Item.getName();
                // read Item.drawable
                ItemDrawable = Item.getDrawable();
            }
        }
        // With a null item both values stay null, so the image and text are cleared instead of
        // keeping a previous item's content.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, ItemDrawable);
            this.mboundView2.setText(ItemName);
        }
    }
}
