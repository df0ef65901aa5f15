/*
 * Lists a menu group's stored articles on the tablet. onCreateView loads them newest first from
 * HelperApplinova, gives them to ArticlesAdapter, and on a tap sends an analytics event with the
 * article title and asks the parent activity to show FragmentTabArticlesViewPager opened at the
 * tapped position over the same list. The adapter picks one of four row layouts by position. The
 * analytics screen name is set once the view exists and again on every resume.
 */
package com.cyradex.lexpression.activity.tab.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.gms.analytics.HitBuilders;
import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.databinding.ItemArticleSmall3;
import com.cyradex.lexpression.activity.databinding.TabFragmentCategDetailBinder;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.utils.HelperApplinova;

import java.util.List;

/**
 * A group's articles on the tablet: the newest one large, then the small layouts in turn.
 */
public class FragmentTabCategDetail extends BaseTabFragment {

    /**
     * Indexed by the view type from getItemViewType: entry 0 is used only for row 0, and entries 1
     * to 3 cycle for the rest, so adding a layout here lengthens the cycle because it is computed
     * from length - 1.
     */
    private static final int[] ITEM_LAYOUTS = {R.layout.layout_item_article_image_large,
            R.layout.layout_item_article_image_small, R.layout.layout_item_article_image_small2,
            R.layout.layout_item_article_image_small3};

    public static FragmentTabCategDetail createInstance(MenuItem.MenuItemGroup menuItemGroup) {
        FragmentTabCategDetail fragmentTabCategDetail = new FragmentTabCategDetail();
        fragmentTabCategDetail.setMenuItemGroup(menuItemGroup);

        return fragmentTabCategDetail;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        TabFragmentCategDetailBinder binder = TabFragmentCategDetailBinder.inflate(inflater, container, false);

        // Read once per view creation. The same list object backs both the adapter and the click
        // handler, so a clicked position always maps to the article shown in that row.
        List<Article> articles = HelperApplinova.manager().getArticlesByCategory(menuItemGroup);
        binder.listView.setAdapter(new ArticlesAdapter(inflater, articles));
        binder.listView.setOnItemClickListener((parent, view, position, id) -> {
            HelperApplinova.manager().getAnalytics().send(new HitBuilders.EventBuilder()
                    .setCategory("Selected Article")
                    .setLabel(articles.get(position).getTitle().toString())
                    .setAction("Clicked")
                    .build());
            // The whole list goes along with the position so the pager can swipe to the
            // neighbouring articles of the tapped one.
            parentActivity.changeFragment(FragmentTabArticlesViewPager.createInstance(menuItemGroup, articles, position));
        });

        return binder.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setAnalyticsSessionName("Actif Tab Screen : " + menuItemGroup.name());
    }

    @Override
    public void onResume() {
        super.onResume();

        setAnalyticsSessionName("Actif Tab Screen : " + menuItemGroup.name());
    }

    private static class ArticlesAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<Article> articles;

        private ArticlesAdapter(LayoutInflater inflater, List<Article> articles) {
            this.inflater = inflater;
            this.articles = articles;
        }

        @Override
        public int getCount() {
            return articles.size();
        }

        @Override
        public Object getItem(int position) {
            return articles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // One type per layout, so ListView only hands getView a recycled row of the same
            // layout as the position needs.
            return ITEM_LAYOUTS.length;
        }

        /**
         * 0 (large) for the first row, then 1, 2, 3 (small, small2, small3) over and over.
         */
        @Override
        public int getItemViewType(int position) {
            // Example: position 0 gives 0; positions 1, 2 and 3 give 1, 2 and 3; position 4 gives
            // 1 + 3 % 3 = 1 and position 5 gives 1 + 4 % 3 = 2.
            return position == 0 ? 0 : 1 + (position - 1) % (ITEM_LAYOUTS.length - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every item binder extends ItemArticleSmall3.
            ItemArticleSmall3 binder = convertView == null
                    ? DataBindingUtil.inflate(inflater, ITEM_LAYOUTS[getItemViewType(position)], parent, false)
                    : DataBindingUtil.getBinding(convertView);
            // A recycled row keeps its binding, so only the model changes. executePendingBindings
            // applies it at once rather than on the next frame, which stops the row briefly
            // showing the previous article while scrolling.
            binder.setModel(articles.get(position));
            binder.executePendingBindings();

            return binder.getRoot();
        }
    }
}
