/*
 * Shows one Article in a list row and follows its changes: setModel or a change notice sets bit
 * 0x1 and requests a rebind, and executeBindings then reads the title, favourite and ad flags in
 * one pass. Registration of slot 0 moves to whichever Article is current, so notices from a row's
 * old Article stop marking it dirty.
 */
package com.cyradex.lexpression.activity.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyradex.lexpression.activity.commonBinding.ModelBinder;
import com.cyradex.lexpression.activity.models.Article;

/**
 * Binds an Article's title and favourite checkbox in layout_list_article_item, and watches the
 * Article for changes. The image (iImage) is loaded by ListArticlesAdapter. Dirty bits: 0x1 model
 * replaced or notified, 0x2 rebind everything.
 */
public class ListItemArticleBinder extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final CheckBox cFavorite;
    // views
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    // variables
    private Article mModel;
    /**
     * All bits are set until the first invalidateAll, so a new binder counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ListItemArticleBinder(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the Article.
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, the title text at 1 and the favourite checkbox at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.cFavorite = (CheckBox) bindings[2];
        this.cFavorite.setTag(null);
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
            // Id 8 selects the model; any other id returns false, so the caller knows the variable
            // was not taken.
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
        // Registers on the new Article in slot 0 and drops the listener on the one held before;
        // passing null only unregisters.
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
        // Only a whole-object notice (field id 0) on slot 0 marks the model dirty.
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
            // Bits are read and cleared under one lock, so a notice that arrives while views are
            // being written sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Article model = mModel;
        Spanned modelTitle = null;
        boolean modelFavoris = false;
        boolean modelAds = false;

        // Either bit rebinds every view. For example, after setModel the flags are 0x1, and 0x1 &
        // 0x3 is 0x1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // Registers again on the model read at entry, so the watched Article stays the one
            // shown.
            updateRegistration(0, model);
            // With a null model the defaults stand: the title is set to null, and the checkbox is
            // unchecked and shown.
            if (model != null) {
                modelTitle = model.getTitle();
                modelFavoris = model.isFavoris();
                modelAds = model.isAds();
            }
            // The listener is moved to this row's Article before the checked state is set, so a
            // recycled row never writes into the Article it showed before. Ads get no checkbox.
            ModelBinder.setOnChecBoxChange(this.cFavorite, model);
            this.cFavorite.setChecked(modelFavoris);
            this.cFavorite.setVisibility(modelAds ? View.GONE : View.VISIBLE);
            this.mboundView1.setText(modelTitle);
        }
    }

    public static ListItemArticleBinder bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this row layout before its views are cast.
        if (!"layout/layout_list_article_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemArticleBinder(bindingComponent, view);
    }
}
