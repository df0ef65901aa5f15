/*
 * Binds a layout whose only bound view is its SwipeRefreshLayout root and which has no variables,
 * so the binding only tracks whether a rebind is pending. The constructor maps the root, clears
 * its tag and calls invalidateAll, which sets the single dirty bit and requests a rebind;
 * executeBindings then only clears the bits. Callers get it through inflate, or through bind after
 * the root tag check.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cyradex.lexpression.activity.R;

/**
 * Binds the fragment_home_detail layout. It has no variables: ViewModelFragmentHomeDetail finds
 * listView and swipe_container by id.
 */
public class HomeDetailCategFragmentBinder extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final SwipeRefreshLayout swipeContainer;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public HomeDetailCategFragmentBinder(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One binding slot, index 0, for the root; with no id map, no other view is collected.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.swipeContainer = (SwipeRefreshLayout) bindings[0];
        this.swipeContainer.setTag(null);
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
        synchronized(this) {
            // Nothing is set on views here; clearing the bits is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

    public static HomeDetailCategFragmentBinder inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_detail, root, attachToRoot);
    }
    public static HomeDetailCategFragmentBinder bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDetailCategFragmentBinder(bindingComponent, view);
    }
}
