/*
 * Binds a view-pager fragment layout that has a view model variable but no bound expressions, so
 * it never schedules or runs a rebind. setVariable with id 9, or setViewModel, only stores the
 * reference, which getViewModel hands back; nothing watches the view model for changes.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabArticlesViewPager;

/**
 * Binds fragment_tab_articles_view_pager, whose root is the pager itself. The view model sets the
 * pager up itself, so nothing is bound to views here.
 */
public class TabArticlesViewPager extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v4.view.ViewPager mboundView0;
    // variables
    private ViewModelTabArticlesViewPager mViewModel;

    public TabArticlesViewPager(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the view model is never registered, so its notices do not reach
        // this binding.
        super(bindingComponent, root, 0);
        // One slot, index 0, for the ViewPager root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v4.view.ViewPager) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No dirty bits exist, so there is nothing to mark and no rebind to request; the call in the
     * constructor has no effect.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, matching an executeBindings that writes nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 is the view model. Any other id returns false.
        if (variableId == 9) {
            setViewModel((ViewModelTabArticlesViewPager) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ViewModelTabArticlesViewPager ViewModel) {
        // A plain store: no registration and no rebind request follow.
        this.mViewModel = ViewModel;
    }

    public ViewModelTabArticlesViewPager getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static TabArticlesViewPager inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the binder for this layout id; the cast throws ClassCastException
        // if that binder is of another class.
        return (TabArticlesViewPager) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,
                com.cyradex.lexpression.activity.R.layout.fragment_tab_articles_view_pager, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TabArticlesViewPager bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for the large-screen pager layout passes.
        if (!"layout-large/fragment_tab_articles_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabArticlesViewPager(bindingComponent, view);
    }
}
