/*
 * Binding for the phone article pager layout: it holds the ViewPager and the view model, but no
 * value flows from the model into the views. setViewModel and invalidateAll still set dirty bits
 * and schedule a pass, and executeBindings only clears them. The view model is not observed, so
 * its change notices never reach this binding.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticlesViewPager;

/**
 * Binds the fragment_articles_view_pager layout. The view model sets up the pager itself, so
 * nothing is read from it here.
 */
public class ArticlesViewPagerBinder extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final ViewPager vpArticles;
    // variables
    private ViewModelFragmentArticlesViewPager mViewModel;
    /**
     * Starts at -1 and is then set to 0x2 by the constructor's invalidateAll; the bits mark a
     * pending pass and are never read for views.
     */
    private long mDirtyFlags = -1L;

    public ArticlesViewPagerBinder(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, which is why setViewModel makes no registration.
        super(bindingComponent, root, 0);
        // One tagged view, the ViewPager at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.vpArticles = (ViewPager) bindings[0];
        this.vpArticles.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, whether 0x1, 0x2 or the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 9 is the view model; any other id leaves variableSet false and is rejected.
        switch (variableId) {
            case 9 :
                setViewModel((ViewModelFragmentArticlesViewPager) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(ViewModelFragmentArticlesViewPager ViewModel) {
        // Stored but not registered, so later changes in the view model do not dirty the binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules a pass, which only clears the flags.
        super.requestRebind();
    }
    public ViewModelFragmentArticlesViewPager getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }

    public static ArticlesViewPagerBinder inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the overload without a component, so the default one is used, as in the other
        // inflate methods, which pass it explicitly.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_articles_view_pager, root, attachToRoot);
    }
    public static ArticlesViewPagerBinder bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the phone layout's tag is accepted; any other root throws.
        if (!"layout/fragment_articles_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArticlesViewPagerBinder(bindingComponent, view);
    }
}
