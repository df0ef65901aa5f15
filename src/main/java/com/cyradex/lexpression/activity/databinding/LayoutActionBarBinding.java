/*
 * Binds a layout whose only bound view is its RelativeLayout root, with no variables and no
 * inflate of its own, so the binding only tracks a pending rebind. Construction maps the root,
 * clears its tag and calls invalidateAll; the rebind that follows does nothing but clear the dirty
 * bits. bind rejects any root whose tag does not name this layout.
 */
package com.cyradex.lexpression.activity.databinding;

import android.view.View;

/**
 * Binds the layout_action_bar layout, which has no variables. Only DataBinderMapper uses it.
 */
public class LayoutActionBarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits are set at creation, so the binding counts as pending until invalidateAll replaces
     * them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutActionBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, index 0, for the root; no view is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the same monitor as invalidateAll keeps this clear from interleaving with a bit
        // being set there.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static LayoutActionBarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_action_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutActionBarBinding(bindingComponent, view);
    }
}
