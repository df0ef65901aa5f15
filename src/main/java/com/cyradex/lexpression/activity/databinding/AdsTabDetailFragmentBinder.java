/*
 * Binds the tablet ad-entry layout to a ViewModelTabFragmentArticleDetail. setViewModel or a
 * whole-object notice sets the dirty bits, requestRebind schedules a pass, and executeBindings
 * reads and clears the bits, then fills the title and description web views, the image and the
 * background colour. Until a view model is set, a pass binds nothing. The flags field is the state
 * the setters and the binding pass share, and it is guarded by this object's lock.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cyradex.lexpression.activity.commonBinding.ModelBinder;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticleDetail;
import com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabFragmentArticleDetail;

/**
 * Binds fragment_tab_ads_detail (an ad entry) to a ViewModelTabFragmentArticleDetail. Dirty bits:
 * 0x1 the view model was replaced or notified, 0x2 rebind everything.
 */
public class AdsTabDetailFragmentBinder extends android.databinding.ViewDataBinding {

    /**
     * No included layouts and no views found by id only; all four views are reached through their
     * tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ScrollView scrollView;
    private final android.webkit.WebView titleWebView;
    private final android.widget.ImageView imageView;
    private final android.webkit.WebView descriptionWebView;
    // variables
    private ViewModelTabFragmentArticleDetail mViewModel;
    /**
     * Starts at -1 and is then set to 0x2 by the constructor's invalidateAll, so
     * hasPendingBindings is true from creation on.
     */
    private long mDirtyFlags = -1L;

    public AdsTabDetailFragmentBinder(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, 0, the view model.
        super(bindingComponent, root, 1);
        // Four tagged views, in the order read below: scroll view, title web view, image,
        // description web view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleWebView = (android.webkit.WebView) bindings[1];
        this.titleWebView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.descriptionWebView = (android.webkit.WebView) bindings[3];
        this.descriptionWebView.setTag(null);
        setRootTag(root);
        // Schedules a first pass; it binds nothing until a view model arrives, because of the null
        // check in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 0x2 covers everything, so a pending 0x1 is dropped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 is the view model. Any other id returns false.
        if (variableId == 9) {
            setViewModel((ViewModelTabFragmentArticleDetail) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ViewModelTabFragmentArticleDetail ViewModel) {
        // Moves slot 0's listener from the old view model to the new one; a null argument only
        // removes the old listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public ViewModelTabFragmentArticleDetail getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notice (field id 0) of the view model marks the binding dirty.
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
        long dirtyFlags;
        synchronized(this) {
            // Read and cleared under the lock, so a notice that arrives during the pass sets a new
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModelTabFragmentArticleDetail viewModel = mViewModel;

        // Nothing is bound before the view model is set: its colour must not be null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Registered again on each pass, keeping slot 0 on the view model that is being bound.
            updateRegistration(0, viewModel);
            // Read once and used for the scroll view and both web views.
            String chosenColor = viewModel.getChosenColor();

            ViewModelFragmentArticleDetail.setOnchageBackground(this.scrollView, chosenColor);
            ModelBinder.setOnLoadHtml(this.titleWebView, viewModel.getTitleHtml());
            ViewModelFragmentArticleDetail.setOnchageBackground(this.titleWebView, chosenColor);
            ModelBinder.setArticleimage(this.imageView, viewModel.getModel().getImageUrl());
            // A method reference on this view model; after a replacement the next pass sets a
            // listener on the new one.
            this.imageView.setOnClickListener(viewModel::onFullImageView);
            // The full text goes into the web view as HTML, the same as the title.
            ModelBinder.setOnLoadHtml(this.descriptionWebView, viewModel.getDescriptionComplete());
            ViewModelFragmentArticleDetail.setOnchageBackground(this.descriptionWebView, chosenColor);
        }
    }

    public static AdsTabDetailFragmentBinder inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (AdsTabDetailFragmentBinder) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,
                com.cyradex.lexpression.activity.R.layout.fragment_tab_ads_detail, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AdsTabDetailFragmentBinder bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the layout-large ads detail tag is accepted; any other root throws.
        if (!"layout-large/fragment_tab_ads_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdsTabDetailFragmentBinder(bindingComponent, view);
    }
}
