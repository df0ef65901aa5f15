/*
 * Gives the large-screen large-image article item its own binder class; all view fields and
 * rebinding come from ItemArticleSmall3.
 */
package com.cyradex.lexpression.activity.databinding;

import android.view.View;

/**
 * Binds layout-large/layout_item_article_image_large: the same views and binding indexes as layout_item_article_image_small3,
 * so only the root tag differs.
 */
public class LayoutItemArticleImageLargeBinding extends ItemArticleSmall3 {

    public LayoutItemArticleImageLargeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static LayoutItemArticleImageLargeBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other root, or an untagged one,
        // throws before the superclass casts any views.
        if (!"layout-large/layout_item_article_image_large_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new LayoutItemArticleImageLargeBinding(bindingComponent, root);
    }
}
