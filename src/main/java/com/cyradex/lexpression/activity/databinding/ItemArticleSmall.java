package com.cyradex.lexpression.activity.databinding;

import android.view.View;

/**
 * Binds layout-large/layout_item_article_image_small: the same views and binding indexes as layout_item_article_image_small3,
 * so only the root tag differs.
 */
public class ItemArticleSmall extends ItemArticleSmall3 {

    public ItemArticleSmall(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static ItemArticleSmall bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout-large/layout_item_article_image_small_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemArticleSmall(bindingComponent, root);
    }
}
