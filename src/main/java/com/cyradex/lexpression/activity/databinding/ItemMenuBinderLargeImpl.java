/*
 * Binds a MenuItem to an image-only menu row: setItem stores the item and raises dirty bit 0x1,
 * and executeBindings later puts the item's drawable into the ImageView. Unlike the text variant,
 * it also finds the imCateg view by id and hands it to the base class. Changes inside MenuItem are
 * not observed, so only a new setItem call refreshes the image.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.customViews.AutoAdjustSizeLinear;
import com.cyradex.lexpression.activity.models.MenuItem;

public class ItemMenuBinderLargeImpl extends ItemMenuBinder {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions are looked up by id; imCateg goes into slot 2 of
     * the three-slot array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imCateg, 2);
    }
    // views
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    // variables
    private MenuItem mItem;

    private long mDirtyFlags = -1L;

    public ItemMenuBinderLargeImpl(DataBindingComponent bindingComponent, View root) {
        // The mapping runs in the this(...) argument so the found imCateg can be passed to the
        // superclass constructor, which Java requires to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMenuBinderLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AutoAdjustSizeLinear) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The starting mask 0x2 meets the 0x3 test in executeBindings, so a new row binds
                // once even with no item; setItem then adds 0x1.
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
        // Reading and clearing the mask under the lock means a setItem arriving during this pass
        // sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // reading variables
        MenuItem Item = mItem;


        // evaluate expressions
        // read Item.drawable

        if ((dirtyFlags & 0x3L) != 0) {
            if (Item != null) {
                ItemDrawable = Item.getDrawable();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, ItemDrawable);
        }
    }
}
