/*
 * Binds the tablet article-detail layout to a ViewModelTabFragmentArticleDetail. setViewModel or a
 * whole-object notice on the view model sets a dirty bit and schedules a pass; executeBindings
 * reads and clears the bits, then fills the title, image, favourite checkbox and full text and
 * sets the background colour. Nothing is bound while the view model is null. The favourite
 * checkbox is public so the fragment can reach it, and its check listener comes from ModelBinder.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cyradex.lexpression.activity.commonBinding.ModelBinder;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticleDetail;
import com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabFragmentArticleDetail;

/**
 * Binds fragment_tab_article_detail to a ViewModelTabFragmentArticleDetail. Dirty bits: 0x1 the
 * view model was replaced or notified, 0x2 rebind everything.
 */
public class ArticleTabDetailFragmentBinder extends android.databinding.ViewDataBinding {

    /**
     * No included layouts and no views found by id only; all five views are reached through their
     * tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.CheckBox cFavorite;
    /**
     * The title is plain text here, not a web view as in the ads layout.
     */
    private final android.widget.ScrollView scrollView;
    private final android.widget.TextView titleView;
    private final android.widget.ImageView imageView;
    private final android.webkit.WebView descriptionWebView;
    // variables
    private ViewModelTabFragmentArticleDetail mViewModel;
    /**
     * Starts at -1 and is then set to 0x2 by the constructor's invalidateAll, so a pass is always
     * pending after creation.
     */
    private long mDirtyFlags = -1L;

    public ArticleTabDetailFragmentBinder(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, 0, the view model.
        super(bindingComponent, root, 1);
        // Five tagged views, read below in order: scroll view, title, image, favourite checkbox,
        // description web view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.cFavorite = (android.widget.CheckBox) bindings[3];
        this.cFavorite.setTag(null);
        this.descriptionWebView = (android.webkit.WebView) bindings[4];
        this.descriptionWebView.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which binds nothing until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, because 0x2 already means rebind everything.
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
        // removes the old one.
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
            // Read and cleared under the lock, so a notice during the pass is kept for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModelTabFragmentArticleDetail viewModel = mViewModel;

        // Nothing is bound before the view model is set: its colour must not be null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Registered again on each pass, keeping slot 0 on the view model being bound.
            updateRegistration(0, viewModel);
            Article model = viewModel.getModel();
            String chosenColor = viewModel.getChosenColor();

            ViewModelFragmentArticleDetail.setOnchageBackground(this.scrollView, chosenColor);
            // The title uses the tablet form of the background setter because it is a TextView;
            // the scroll and web views use the plain one.
            ViewModelFragmentArticleDetail.setOnchageBackgroundTab(this.titleView, chosenColor);
            this.titleView.setText(model.getTitle());
            // Gets the whole Article, not just its URL, unlike the ads layout.
            ModelBinder.setOnLoadImage(this.imageView, model);
            this.imageView.setOnClickListener(viewModel::onFullImageView);
            // Checked before the listener is set, so binding does not save the article again.
            this.cFavorite.setChecked(model.isFavoris());
            ModelBinder.setOnChecBoxChange(this.cFavorite, model);
            // The full text from the view model is loaded as HTML.
            ModelBinder.setOnLoadHtml(this.descriptionWebView, viewModel.getDescriptionComplete());
            ViewModelFragmentArticleDetail.setOnchageBackground(this.descriptionWebView, chosenColor);
        }
    }

    public static ArticleTabDetailFragmentBinder inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (ArticleTabDetailFragmentBinder) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,
                com.cyradex.lexpression.activity.R.layout.fragment_tab_article_detail, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ArticleTabDetailFragmentBinder bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the layout-large article detail tag is accepted; any other root throws.
        if (!"layout-large/fragment_tab_article_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArticleTabDetailFragmentBinder(bindingComponent, view);
    }
}
