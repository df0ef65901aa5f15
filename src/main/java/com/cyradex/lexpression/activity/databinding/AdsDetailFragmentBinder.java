/*
 * Binds the ads detail layout to a ViewModelFragmentArticleDetail. The title and description HTML
 * go into two WebViews, the article image into an ImageView, and background color and text size
 * come from the view model's main view model. Setters and property-change callbacks only set bits
 * in mDirtyFlags and request a rebind. Later, executeBindings takes those bits, reads just the
 * values behind them and pushes them into the views. Three objects are observed at local ids 0, 1
 * and 2: the view model, its Article and its ViewModelActivityMain. They are re-registered on each
 * pass, so a replaced child object is followed.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelActivityMain;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticleDetail;

public class AdsDetailFragmentBinder extends android.databinding.ViewDataBinding {

    /**
     * Both lookup tables are null, so mapBindings is given no included layouts and no id-to-index
     * map.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ScrollView scrollView;
    private final android.widget.LinearLayout container;
    private final android.webkit.WebView titleWebView;
    private final android.widget.ImageView imageView;
    private final android.webkit.WebView descriptionWebView;
    // variables
    private ViewModelFragmentArticleDetail mViewModel;
    private OnClickListenerImpl mOnClickListener;
    /**
     * Bit set of pending work: 0x1 is the view model, 0x2 its Article, 0x4 its main view model and
     * 0x8 a full invalidation. It starts as -1 (all bits set), and the constructor replaces it
     * with 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * Casts the five views out of the mapBindings array by slot index, clears their tags, then
     * calls invalidateAll so the first pass binds everything. The 3 passed to super is the number
     * of observed objects, matching local ids 0 to 2 in onFieldChange.
     */
    public AdsDetailFragmentBinder(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.titleWebView = (android.webkit.WebView) bindings[2];
        this.titleWebView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        this.descriptionWebView = (android.webkit.WebView) bindings[4];
        this.descriptionWebView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 lies inside every mask tested in
                // executeBindings, so this one bit is enough to rebind every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false, so the caller learns that
        // the variable does not belong to this layout.
        switch (variableId) {
            case 9 :
                setViewModel((ViewModelFragmentArticleDetail) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(ViewModelFragmentArticleDetail ViewModel) {
        // Points observer slot 0 at the new view model, so its property changes reach
        // onFieldChange and set bit 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public ViewModelFragmentArticleDetail getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot it came from: 0 is the view model, 1 its Article and 2 its
        // main view model. Each handler marks its own dirty bit and returns true only for property
        // id 0; any other property id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ViewModelFragmentArticleDetail) object, fieldId);
            case 1 :
                return onChangeModelViewMod((Article) object, fieldId);
            case 2 :
                return onChangeMainViewMode((ViewModelActivityMain) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ViewModelFragmentArticleDetail ViewModel, int fieldId) {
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
    private boolean onChangeModelViewMod(Article ModelViewMod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewMode(ViewModelActivityMain MainViewMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for a later pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainViewModelSizeText = null;
        java.lang.String modelImageUrl = null;
        java.lang.String viewModelDescriptionComplete = null;
        java.lang.String viewModelTitleHtml = null;
        android.view.View.OnClickListener androidComCyradexLexpressionActivityPhoneViewModelsViewModelFragmentArticleDetailFlagListen = null;
        java.lang.String mainViewModelChosenColor = null;
        com.cyradex.lexpression.activity.models.Article modelViewModel = null;
        com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticleDetail viewModel = mViewModel;
        com.cyradex.lexpression.activity.phone.viewModels.ViewModelActivityMain mainViewModel = null;

        // 0xf covers all four bits, and each inner mask includes 0x1 and 0x8, so a new view model
        // or a full invalidation refreshes every group. Example: an Article-only change (0x2)
        // passes 0xb and reloads just the image, since 0x2 & 0xd and 0x2 & 0x9 are both zero.
        if ((dirtyFlags & 0xfL) != 0) {
            updateRegistration(0, viewModel);

            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.model
                    modelViewModel = viewModel.getModel();
                }
                // Observes whichever Article the view model returns right now, so changes on that
                // Article set bit 0x2.
                updateRegistration(1, modelViewModel);

                    if (modelViewModel != null) {
                        // read viewModel.model.imageUrl
                        modelImageUrl = modelViewModel.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainViewModel
                    mainViewModel = viewModel.getMainViewModel();
                }
                // Observes the current main view model, so its changes set bit 0x4 and refresh
                // color and size.
                updateRegistration(2, mainViewModel);

                    if (mainViewModel != null) {
                        // read viewModel.mainViewModel.sizeText
                        mainViewModelSizeText = mainViewModel.getSizeText();
                        // read viewModel.mainViewModel.chosenColor
                        mainViewModelChosenColor = mainViewModel.getChosenColor();
                    }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descriptionComplete
                    viewModelDescriptionComplete = viewModel.getDescriptionComplete();
                    // read viewModel.titleHtml
                    viewModelTitleHtml = viewModel.getTitleHtml();

                    // One listener object is created lazily and then reused. setValue points it at
                    // the current view model and returns null when that view model is null, which
                    // leaves the image without a click handler.
                    if(mOnClickListener == null) {
                        mOnClickListener = new  OnClickListenerImpl();
                    }
                    androidComCyradexLexpressionActivityPhoneViewModelsViewModelFragmentArticleDetailFlagListen = mOnClickListener.setValue(viewModel);
                }

            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Color goes to the scroll view and both WebViews, and text size only to the
            // description. With no main view model, both values stay null and are still passed on.
            com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticleDetail.setOnchageBackground(this.scrollView, mainViewModelChosenColor);
            com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticleDetail.setOnchageBackground(this.titleWebView, mainViewModelChosenColor);
            com.cyradex.lexpression.activity.commonBinding.ModelBinder.setOnSizeChange(this.descriptionWebView, mainViewModelSizeText);
            com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticleDetail.setOnchageBackground(this.descriptionWebView, mainViewModelChosenColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Title and description HTML and the image click handler change only with the view
            // model itself or a full invalidation.
            com.cyradex.lexpression.activity.commonBinding.ModelBinder.setOnLoadHtml(this.titleWebView, viewModelTitleHtml);
            this.imageView.setOnClickListener(androidComCyradexLexpressionActivityPhoneViewModelsViewModelFragmentArticleDetailFlagListen);
            com.cyradex.lexpression.activity.commonBinding.ModelBinder.setOnLoadHtml(this.descriptionWebView, viewModelDescriptionComplete);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The URL is null when the view model or its Article is null, and it is still handed
            // to setArticleimage.
            com.cyradex.lexpression.activity.commonBinding.ModelBinder.setArticleimage(this.imageView, modelImageUrl);
        }
    }
    // Listener Stub Implementations
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to, replaced on each binding pass through setValue.
         */
        private ViewModelFragmentArticleDetail value;
        public OnClickListenerImpl setValue(ViewModelFragmentArticleDetail value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onFullImageView on the stored view model.
            this.value.onFullImageView(arg0); 
        }
    }
    public static AdsDetailFragmentBinder inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and lets DataBindingUtil inflate the layout,
        // optionally attaching it to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdsDetailFragmentBinder inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AdsDetailFragmentBinder)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyradex.lexpression.activity.R.layout.fragment_ads_detail, root, attachToRoot, bindingComponent);
    }
    public static AdsDetailFragmentBinder inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdsDetailFragmentBinder inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(com.cyradex.lexpression.activity.R.layout.fragment_ads_detail, null, false), bindingComponent);
    }
    public static AdsDetailFragmentBinder bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdsDetailFragmentBinder bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // instead of being bound.
        if (!"layout/fragment_ads_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdsDetailFragmentBinder(bindingComponent, view);
    }
}
