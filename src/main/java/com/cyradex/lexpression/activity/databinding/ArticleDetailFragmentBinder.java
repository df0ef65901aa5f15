/*
 * Binds the article detail layout to a ViewModelFragmentArticleDetail and to a separate String
 * variable. It shows the title text, the favorite checkbox state and visibility, the article image
 * and the description HTML, plus background color and text size from the main view model and a
 * scroll listener set from the String. As in the ads layout, setters and change callbacks only set
 * bits in mDirtyFlags. executeBindings then takes those bits, reads only the affected values and
 * updates only the affected views. Observed slots 0, 1 and 2 hold the view model, its Article and
 * its ViewModelActivityMain. The String is not observed and rebinds only through setDummy.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelActivityMain;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticleDetail;

public class ArticleDetailFragmentBinder extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * btnFacebook is mapped from its id to slot 6 of the bindings array; the constructor reads
     * slots 0 to 5 for the other views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyradex.lexpression.activity.R.id.btnFacebook, 6);
    }
    // views
    public final android.widget.ImageView btnFacebook;
    public final android.widget.CheckBox cFavorite;
    private final com.cyradex.lexpression.activity.customViews.InteractiveScrollView scrollView;
    private final android.widget.LinearLayout container;
    private final android.widget.TextView titleView;
    private final android.widget.ImageView imageView;
    private final android.webkit.WebView descriptionWebView;
    // variables
    private java.lang.String mDummy;
    private ViewModelFragmentArticleDetail mViewModel;
    private OnClickListenerImpl mOnClickListener;
    /**
     * Pending-work bits: 0x1 is the view model, 0x2 its Article, 0x4 its main view model, 0x8 the
     * dummy String and 0x10 a full invalidation. It starts at -1, and the constructor sets it to
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public ArticleDetailFragmentBinder(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Seven slots: six bound views plus btnFacebook at slot 6. Only the six bound views get
        // their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnFacebook = (android.widget.ImageView) bindings[6];
        this.cFavorite = (android.widget.CheckBox) bindings[4];
        this.cFavorite.setTag(null);
        this.scrollView = (com.cyradex.lexpression.activity.customViews.InteractiveScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        this.descriptionWebView = (android.webkit.WebView) bindings[5];
        this.descriptionWebView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask tested in executeBindings, so this single bit rebinds
                // all views.
                mDirtyFlags = 0x10L;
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
        // Id 9 sets the view model and id 4 the String; any other id returns false.
        switch (variableId) {
            case 9 :
                setViewModel((ViewModelFragmentArticleDetail) variable);
                break;
            case 4 :
                setDummy((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(ViewModelFragmentArticleDetail ViewModel) {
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
    public void setDummy(java.lang.String Dummy) {
        // The String is stored with no observer registration, so the scroll listener is rebound
        // only when this setter is called again.
        this.mDummy = Dummy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public java.lang.String getDummy() {
        return mDummy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 map to the view model, the Article and the main view model. Each
        // handler sets its bit only for property id 0 and returns false for any other id.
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
        // Take and clear the pending bits under the lock, so anything that changes during the pass
        // is recorded for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainViewModelSizeText = null;
        int modelIsAdsVisibility = 0;
        java.lang.String mainViewModelChosenColor = null;
        boolean modelIsFavoris = false;
        android.text.Spanned viewModelTitle = null;
        java.lang.String viewModelDescriptionComplete = null;
        android.view.View.OnClickListener androidComCyradexLexpressionActivityPhoneViewModelsViewModelFragmentArticleDetailFlagListen = null;
        com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticleDetail viewModel = mViewModel;
        java.lang.String dummy = mDummy;
        com.cyradex.lexpression.activity.models.Article model = null;
        com.cyradex.lexpression.activity.phone.viewModels.ViewModelActivityMain mainViewModel = null;
        boolean modelIsAds = false;

        // 0x17 leaves out the String bit 0x8. A pass caused only by setDummy (flags 0x8) therefore
        // skips every read here and, through mask 0x18, just resets the scroll listener.
        if ((dirtyFlags & 0x17L) != 0) {
            updateRegistration(0, viewModel);

            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.model
                    model = viewModel.getModel();
                }
                // Observes the Article the view model currently returns, so changes to it set bit
                // 0x2.
                updateRegistration(1, model);

                    // With a null view model or Article, isFavoris and isAds stay false and the
                    // title stays null. The checkbox is then shown unchecked and visible, and the
                    // title text is cleared.
                    if (model != null) {
                        // read viewModel.model.isFavoris
                        modelIsFavoris = model.isFavoris();
                        // read viewModel.model.title
                        viewModelTitle = model.getTitle();
                        // read viewModel.model.isAds
                        modelIsAds = model.isAds();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(modelIsAds) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // the favorite checkbox is hidden for ads
                modelIsAdsVisibility = modelIsAds ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainViewModel
                    mainViewModel = viewModel.getMainViewModel();
                }
                // Observes the current main view model, so color or size changes on it set bit
                // 0x4.
                updateRegistration(2, mainViewModel);

                    if (mainViewModel != null) {
                        // read viewModel.mainViewModel.sizeText
                        mainViewModelSizeText = mainViewModel.getSizeText();
                        // read viewModel.mainViewModel.chosenColor
                        mainViewModelChosenColor = mainViewModel.getChosenColor();
                    }
            }
            // The click listener and description depend only on the view model itself or a full
            // invalidation. The single listener is reused, and setValue yields null for a null
            // view model, which removes the image's click handler.
            if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    if(mOnClickListener == null) {
                        mOnClickListener = new  OnClickListenerImpl();
                    }
                    androidComCyradexLexpressionActivityPhoneViewModelsViewModelFragmentArticleDetailFlagListen = mOnClickListener.setValue(viewModel);

                    // read viewModel.descriptionComplete
                    viewModelDescriptionComplete = viewModel.getDescriptionComplete();
                }

            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // The checkbox, title and image refresh together whenever the view model, its Article
            // or a full invalidation is pending. The checkbox handler and the image loader receive
            // the Article itself, which may be null.
            com.cyradex.lexpression.activity.commonBinding.ModelBinder.setOnChecBoxChange(this.cFavorite, model);
            this.cFavorite.setChecked(modelIsFavoris);
            this.cFavorite.setVisibility(modelIsAdsVisibility);
            this.titleView.setText(viewModelTitle);
            com.cyradex.lexpression.activity.commonBinding.ModelBinder.setOnLoadImage(this.imageView, model);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs only on a String change or a full invalidation, handing the String to
            // setOnSccrollReachedBottom for the scroll view.
            com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticlesViewPager.setOnSccrollReachedBottom(this.scrollView, dummy);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Color goes to the scroll view and the description WebView, and text size to the
            // description only. Both values are null when there is no main view model.
            com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticleDetail.setOnchageBackground(this.scrollView, mainViewModelChosenColor);
            com.cyradex.lexpression.activity.commonBinding.ModelBinder.setOnSizeChange(this.descriptionWebView, mainViewModelSizeText);
            com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticleDetail.setOnchageBackground(this.descriptionWebView, mainViewModelChosenColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.imageView.setOnClickListener(androidComCyradexLexpressionActivityPhoneViewModelsViewModelFragmentArticleDetailFlagListen);
            // Description HTML is null when the view model is null and is still passed to
            // setOnLoadHtml.
            com.cyradex.lexpression.activity.commonBinding.ModelBinder.setOnLoadHtml(this.descriptionWebView, viewModelDescriptionComplete);
        }
    }
    // Listener Stub Implementations
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that receives image clicks, replaced on each binding pass through setValue.
         */
        private ViewModelFragmentArticleDetail value;
        public OnClickListenerImpl setValue(ViewModelFragmentArticleDetail value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to onFullImageView of the stored view model.
            this.value.onFullImageView(arg0); 
        }
    }
    public static ArticleDetailFragmentBinder inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ArticleDetailFragmentBinder inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil to inflate the article detail layout, optionally attached to root.
        return (ArticleDetailFragmentBinder)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyradex.lexpression.activity.R.layout.fragment_article_detail, root, attachToRoot, bindingComponent);
    }
    public static ArticleDetailFragmentBinder inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ArticleDetailFragmentBinder inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the layout tag is checked.
        return bind(inflater.inflate(com.cyradex.lexpression.activity.R.layout.fragment_article_detail, null, false), bindingComponent);
    }
    public static ArticleDetailFragmentBinder bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ArticleDetailFragmentBinder bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; anything else throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/fragment_article_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArticleDetailFragmentBinder(bindingComponent, view);
    }
}
