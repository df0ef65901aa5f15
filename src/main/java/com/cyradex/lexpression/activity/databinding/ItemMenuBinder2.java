package com.cyradex.lexpression.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.customViews.AutoAdjustSizeLinear;
import com.cyradex.lexpression.activity.models.MenuItem;

/**
 * Binds a MenuItem's icon and name for the layout-large variant of layout_menu_item2, and exposes
 * the imCateg container.
 */
public class ItemMenuBinder2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * imCateg has no binding expression, so it is looked up by id and stored at index 3 instead of
     * being found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AutoAdjustSizeLinear imCateg;
    public final TextView tvCateg;
    static {
        sViewsWithIds.put(R.id.imCateg, 3);
    }
    // views
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    // variables
    private MenuItem mItem;

    private long mDirtyFlags = -1L;

    public ItemMenuBinder2(DataBindingComponent bindingComponent, View root) {
        // Reserves no observable slots, so edits inside a MenuItem after setItem are not shown
        // until setItem or invalidateAll runs again.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Its tag is not cleared because it is located by id, not by a binding tag.
        this.imCateg = (AutoAdjustSizeLinear) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCateg = (TextView) bindings[2];
        this.tvCateg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Id 7 is the item. Any other id returns false without touching the binding.
            case 7 :
                setItem((MenuItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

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
        // Always false, since nothing is registered as observable.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Drawable ItemDrawable = null;
        java.lang.String ItemName = null;
        // Takes the flags and clears them under the lock, so a setItem during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // reading variables
        MenuItem Item = mItem;


        // evaluate expressions
        // read Item.name, Item.drawable

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both values null, which clears the icon and the name.
            if (Item != null) {
                // read Item.name
                ItemName = Item.getName();
                // read Item.drawable
                ItemDrawable = Item.getDrawable();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, ItemDrawable);
            this.tvCateg.setText(ItemName);
        }
    }
    /**
     * Inflates the data binding layout without attaching it to a root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The created binding.
     */
    public static ItemMenuBinder2 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout without attaching it to a root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The created binding.
     */
    public static ItemMenuBinder2 inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.layout_menu_item2, null, false), bindingComponent);
    }

    /**
     * Inflates the data binding layout, optionally attaching it to a root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root The given parent to optionally attach the binding layout to.
     * @return The created binding.
     */
    public static ItemMenuBinder2 inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout, optionally attaching it to a root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The created binding.
     */
    public static ItemMenuBinder2 inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return (ItemMenuBinder2)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.layout_menu_item2, root, attachToRoot, bindingComponent);
    }


    /**
     * Bind a view without inflating it.
     *
     * @param root The root of the previously-inflated view.
     * @return The bound binding.
     */
    public static ItemMenuBinder2 bind(View root) {
        return bind(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind a view without inflating it.
     *
     * @param root The root of the previously-inflated view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The bound binding.
     */
    public static ItemMenuBinder2 bind(View root,
                android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for the layout-large variant. Any other tag, including null,
        // throws.
        if (!"layout-large/layout_menu_item2_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemMenuBinder2(bindingComponent, root);
    }

}
