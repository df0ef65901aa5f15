/*
 * Drives the main screen's header images and content colour from a ViewModelActivityMain.
 * setViewModel, or any notice from the view model, sets bit 0x1 and requests a rebind;
 * executeBindings then reads all four values at once and writes them to the two images, the right
 * image's visibility and the container. The view model is watched through slot 0, and registration
 * moves to each new view model passed in.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyradex.lexpression.activity.phone.viewModels.ViewModelActivityMain;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticleDetail;

/**
 * Binds the header of layout_activity_main to a ViewModelActivityMain: the left category image
 * (categ), the right one (categRight) and whether it shows, and the page colour of the
 * fragments container. Dirty bits: 0x1 view model replaced or notified, 0x2 rebind everything.
 */
public class MainActivityBinder extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v4.widget.DrawerLayout mboundView0;
    private final ImageView categ;
    private final ImageView categRight;
    private final FrameLayout fragmentsContainer;
    // variables
    private ViewModelActivityMain mViewModel;
    /**
     * All bits are set at creation, so the binding counts as pending until invalidateAll replaces
     * them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MainActivityBinder(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the view model.
        super(bindingComponent, root, 1);
        // Four slots: the drawer root at 0, categ at 1, categRight at 2 and the container at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.categ = (ImageView) bindings[1];
        this.categ.setTag(null);
        this.categRight = (ImageView) bindings[2];
        this.categRight.setTag(null);
        this.fragmentsContainer = (FrameLayout) bindings[3];
        this.fragmentsContainer.setTag(null);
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
            // Id 9 selects the view model; any other id is reported as not set.
            case 9 :
                setViewModel((ViewModelActivityMain) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(ViewModelActivityMain ViewModel) {
        // Moves the slot 0 listener from the old view model to this one before storing it, so
        // notices from the old one no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public ViewModelActivityMain getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every setter of the view model calls notifyChange, which arrives as field id 0.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a notice during the writes below sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModelActivityMain viewModel = mViewModel;
        Drawable viewModelSelectedCategory = null;
        Drawable viewModelSelectedCategoryRight = null;
        boolean viewModelIsShowRightCategoryImage = false;
        String viewModelChosenColor = null;

        // Both bits lead to the same full rebind. For example, 0x2 from invalidateAll gives 0x2 &
        // 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            updateRegistration(0, viewModel);
            // A null view model leaves the defaults: both images are cleared, the right image is
            // hidden and the colour is left untouched.
            if (viewModel != null) {
                viewModelSelectedCategory = viewModel.getSelectedCategory();
                viewModelSelectedCategoryRight = viewModel.getSelectedCategoryRight();
                viewModelIsShowRightCategoryImage = viewModel.isShowRightCategoryImage();
                viewModelChosenColor = viewModel.getChosenColor();
            }
            ImageViewBindingAdapter.setImageDrawable(this.categ, viewModelSelectedCategory);
            ImageViewBindingAdapter.setImageDrawable(this.categRight, viewModelSelectedCategoryRight);
            // GONE rather than INVISIBLE, so the hidden right image takes no space.
            this.categRight.setVisibility(viewModelIsShowRightCategoryImage ? View.VISIBLE : View.GONE);
            // chosenColor stays null until an article has been shown; the container keeps its
            // colour until then.
            if (viewModelChosenColor != null) {
                ViewModelFragmentArticleDetail.setOnchageBackground(this.fragmentsContainer, viewModelChosenColor);
            }
        }
    }

    public static MainActivityBinder bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for layout_activity_main is accepted.
        if (!"layout/layout_activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinder(bindingComponent, view);
    }
}
