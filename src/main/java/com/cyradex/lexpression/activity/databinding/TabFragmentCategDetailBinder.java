/*
 * Binds the large-screen category detail layout, which has no variables and no bound expressions,
 * so that its ListView is exposed. The list is found by view id rather than by binding tag,
 * through the static id map. Both rebind methods are empty, so the binding never reports pending
 * work.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds fragment_tab_categ_details. It has no variables; it only hands out the article list found
 * by id at index 1.
 */
public class TabFragmentCategDetailBinder extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the listView id to binding index 1, which is how mapBindings finds a view that
        // carries no binding tag.
        sViewsWithIds.put(com.cyradex.lexpression.activity.R.id.listView, 1);
    }
    // views
    public final android.widget.ListView listView;
    private final android.view.View mboundView0;

    public TabFragmentCategDetailBinder(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and listView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listView = (android.widget.ListView) bindings[1];
        this.mboundView0 = (android.view.View) bindings[0];
        // Only the root's tag is cleared; listView was matched by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static TabFragmentCategDetailBinder inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The cast throws ClassCastException if DataBindingUtil returns another binder class for
        // this layout id.
        return (TabFragmentCategDetailBinder) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,
                com.cyradex.lexpression.activity.R.layout.fragment_tab_categ_details, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TabFragmentCategDetailBinder bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for the large-screen category detail layout before its views
        // are cast.
        if (!"layout-large/fragment_tab_categ_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabFragmentCategDetailBinder(bindingComponent, view);
    }
}
