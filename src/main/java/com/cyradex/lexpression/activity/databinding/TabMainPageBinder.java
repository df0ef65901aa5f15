/*
 * Binds the views of the main page tab layout to a ViewModelTabMainPage. It shows the model's
 * selected-category drawable in the header image and its titles in the news bar text. The
 * constructor maps the inflated views into slots, clears their binding tags and calls
 * invalidateAll. setViewModel and the observable change callback set bits in mDirtyFlags and
 * request a rebind, and executeBindings later reads and clears those bits under the same lock. The
 * static inflate and bind methods build an instance from the layout or from an existing root view.
 */
package com.cyradex.lexpression.activity.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TabMainPageBinder extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyradex.lexpression.activity.R.id.dummyImg, 6);
        sViewsWithIds.put(com.cyradex.lexpression.activity.R.id.dummyListView, 7);
        sViewsWithIds.put(com.cyradex.lexpression.activity.R.id.fragmentsContainer, 8);
        sViewsWithIds.put(com.cyradex.lexpression.activity.R.id.imDrawerLeft, 9);
        sViewsWithIds.put(com.cyradex.lexpression.activity.R.id.vpCategName, 10);
        sViewsWithIds.put(com.cyradex.lexpression.activity.R.id.lvCateg, 11);
    }
    // views
    @NonNull
    public final android.view.View adsBanerAB;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.ImageView dummyImg;
    @NonNull
    public final com.cyradex.lexpression.activity.customViews.AutoAdjustSizeView dummyListView;
    @NonNull
    public final android.widget.FrameLayout fragmentsContainer;
    @NonNull
    public final android.widget.ImageView headerCateg;
    @NonNull
    public final android.widget.ImageView imDrawerLeft;
    @NonNull
    public final com.cyradex.lexpression.activity.customViews.AutoAdjustWidthListView lvCateg;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This is the same view object as adsBanerAB, because both fields read index 3.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    public final android.widget.TextView tvNewsBar;
    @NonNull
    public final android.widget.RelativeLayout vQuickActions;
    @NonNull
    public final android.support.v4.view.ViewPager vpCategName;
    // variables
    private com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabMainPage mViewModel;

    public TabMainPageBinder(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields; the view model is registered in slot 0.
        super(bindingComponent, root, 1);
        // The array has 12 slots, and indices 0 to 11 are read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adsBanerAB = (android.view.View) bindings[3];
        // Clearing the tag after mapping leaves the view's tag free for other use.
        this.adsBanerAB.setTag(null);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[2];
        this.drawerLayout.setTag(null);
        this.dummyImg = (android.widget.ImageView) bindings[6];
        this.dummyListView = (com.cyradex.lexpression.activity.customViews.AutoAdjustSizeView) bindings[7];
        this.fragmentsContainer = (android.widget.FrameLayout) bindings[8];
        this.headerCateg = (android.widget.ImageView) bindings[4];
        this.headerCateg.setTag(null);
        this.imDrawerLeft = (android.widget.ImageView) bindings[9];
        this.lvCateg = (com.cyradex.lexpression.activity.customViews.AutoAdjustWidthListView) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 3 again, so mboundView3 and adsBanerAB reference one RelativeLayout.
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNewsBar = (android.widget.TextView) bindings[1];
        this.tvNewsBar.setTag(null);
        this.vQuickActions = (android.widget.RelativeLayout) bindings[5];
        this.vQuickActions.setTag(null);
        this.vpCategName = (android.support.v4.view.ViewPager) bindings[10];
        setRootTag(root);
        // Schedules the first executeBindings pass. Until a model is set, both bound values are
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale. It replaces any pending bits, including the
                // all-ones start value, and still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 9 is routed to setViewModel. Any other id returns false, so the
            // caller knows nothing was set.
            switch(variableId) {
        
            case 9 :
                setViewModel((com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabMainPage) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabMainPage ViewModel) {
        // Registering under local field 0 moves the change listener from the old model to this
        // one, so onFieldChange hears its changes.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. The lock is needed because executeBindings
            // reads and clears the same flags.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabMainPage getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable: the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabMainPage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabMainPage ViewModel, int fieldId) {
        // Only field id 0, the whole-object change notice, marks the binding dirty. A change
        // reported for a single property id returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step. A change arriving during this pass then sets
            // fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitles = null;
        android.graphics.drawable.Drawable viewModelSelectedCateg = null;
        com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabMainPage viewModel = mViewModel;

        // The 0x3 mask covers both the view model bit and the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {
                // Re-registers the current model, so the listener matches the object read below.
                updateRegistration(0, viewModel);

                // With no view model both values stay null, so the header image and the news bar
                // are cleared rather than left stale.
                if (viewModel != null) {
                    // read viewModel.selectedCateg
                    viewModelSelectedCateg = viewModel.getSelectedCateg();
                    // read viewModel.titles
                    viewModelTitles = viewModel.getTitles();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.headerCateg, viewModelSelectedCateg);
            this.tvNewsBar.setText(viewModelTitles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static TabMainPageBinder inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabMainPageBinder inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<TabMainPageBinder>inflate(inflater, com.cyradex.lexpression.activity.R.layout.layout_activity_main_page_tab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TabMainPageBinder inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabMainPageBinder inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent view, then goes through bind for the tag check.
        return bind(inflater.inflate(com.cyradex.lexpression.activity.R.layout.layout_activity_main_page_tab, null, false), bindingComponent);
    }
    @NonNull
    public static TabMainPageBinder bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabMainPageBinder bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of the layout-large variant carries this tag. A root from any other layout
        // or variant throws here.
        if (!"layout-large/layout_activity_main_page_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabMainPageBinder(bindingComponent, view);
    }
}
