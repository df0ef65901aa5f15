package com.cyradex.lexpression.activity.databinding;

import android.databinding.ViewDataBinding;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.commonBinding.ModelBinder;
import com.cyradex.lexpression.activity.models.Article;

/**
 * Binds the Article's image, title and favourite checkbox for the layout-large variant of
 * layout_item_article_image_small3, and watches the Article for changes.
 */
public class ItemArticleSmall3 extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final CheckBox cFavorite;
    // views
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView3;
    // variables
    private Article mModel;

    /**
     * Starts with every bit set so nothing counts as bound yet, and the constructor then narrows
     * it to 0x2. Bit 0x1 marks a model change and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemArticleSmall3(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot; slot 0 holds the Article registered by setModel and
        // executeBindings.
        super(bindingComponent, root, 1);
        // Maps four views, at indices 0 to 3, all found by binding tag because sViewsWithIds is
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cFavorite = (CheckBox) bindings[2];
        this.cFavorite.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, so pending bits are replaced. 0x2 alone still passes
                // the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Id 8 is the model. Any other id leaves the binding unchanged and returns false.
            case 8 :
                setModel((Article) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(Article Model) {
        // Moves the change listener to the new Article before it is stored, so changes on the
        // previous one stop marking this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public Article getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((Article) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(Article Model, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty. Notices for any other field id are ignored
            // and return false.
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
        int modelIsAdsViewGONEViewVISIBLE = 0;
        Spanned modelTitle = null;
        boolean modelFavoris = false;
        boolean modelAds = false;
        // Takes the flags and clears them under the lock, so a change that arrives during binding
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // reading variables
        Article Model = mModel;

        // evaluate expressions
        if ((dirtyFlags & 0x3L) != 0) {
            updateRegistration(0, Model);
            // With a null model the title is cleared and ads stays false, so the checkbox shows
            // visible and unchecked.
            if (Model != null) {
                // read model.title
                modelTitle = Model.getTitle();
                // read model.ads
                modelAds = Model.isAds();
                // read model.favoris
                modelFavoris = Model.isFavoris();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelAds) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // ads hide the favourite checkbox
            modelIsAdsViewGONEViewVISIBLE = modelAds ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on a model change and on a full invalidate alike, since the mask 0x3 covers
            // both 0x1 and 0x2.
            ModelBinder.setOnChecBoxChange(this.cFavorite, Model);
            this.cFavorite.setVisibility(modelIsAdsViewGONEViewVISIBLE);
            this.cFavorite.setChecked(modelFavoris);
            ModelBinder.setOnLoadImage(this.mboundView1, Model);
            this.mboundView3.setText(modelTitle);
        }
    }
    /**
     * Inflates the data binding layout without attaching it to a root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The created binding.
     */
    public static ItemArticleSmall3 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout without attaching it to a root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The created binding.
     */
    public static ItemArticleSmall3 inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.layout_item_article_image_small3, null, false), bindingComponent);
    }

    /**
     * Inflates the data binding layout, optionally attaching it to a root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root The given parent to optionally attach the binding layout to.
     * @return The created binding.
     */
    public static ItemArticleSmall3 inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout, optionally attaching it to a root.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The created binding.
     */
    public static ItemArticleSmall3 inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return (ItemArticleSmall3)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.layout_item_article_image_small3, root, attachToRoot, bindingComponent);
    }


    /**
     * Bind a view without inflating it.
     *
     * @param root The root of the previously-inflated view.
     * @return The bound binding.
     */
    public static ItemArticleSmall3 bind(View root) {
        return bind(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind a view without inflating it.
     *
     * @param root The root of the previously-inflated view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The bound binding.
     */
    public static ItemArticleSmall3 bind(View root,
                android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for the layout-large variant. Any other tag, including null,
        // throws.
        if (!"layout-large/layout_item_article_image_small3_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemArticleSmall3(bindingComponent, root);
    }

}
