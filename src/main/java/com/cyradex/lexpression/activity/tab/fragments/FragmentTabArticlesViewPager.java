/*
 * Hosts the pager that moves through a list of articles for one menu group, starting at a given
 * position. createInstance sets the group, list and start position directly, and it also stores
 * the ids and position in the arguments. onCreateView rebuilds the list from the database when the
 * list field is empty. The pager lives in the view model, which receives the child fragment
 * manager, the inflated root, the position and the list. An analytics screen view named after the
 * group is sent when the view is created and again on each resume.
 */
package com.cyradex.lexpression.activity.tab.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyradex.lexpression.activity.databinding.TabArticlesViewPager;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabArticlesViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabArticlesViewPager extends BaseTabFragment {

    private int articlePosition;
    private List<Article> articles;

    public static FragmentTabArticlesViewPager createInstance(MenuItem.MenuItemGroup menuItemGroup,
                                                              List<Article> articles, int articlePosition) {

        FragmentTabArticlesViewPager fragmentTabArticlesViewPager = new FragmentTabArticlesViewPager();
        // The group is not put in the arguments; after recreation it comes from the base class's
        // saved-state handling.
        fragmentTabArticlesViewPager.menuItemGroup = menuItemGroup;
        fragmentTabArticlesViewPager.articlePosition = articlePosition;
        fragmentTabArticlesViewPager.articles = articles;
        // The articles' ids and the position also go in the arguments, so a fragment that the
        // system rebuilds reads them back.
        long[] articleIds = new long[articles.size()];
        // The ids keep the list's order, so a position such as 2 still points to the third article
        // after a reload.
        for (int i = 0; i < articleIds.length; i++) {
            articleIds[i] = articles.get(i).getId();
        }
        Bundle arguments = new Bundle();
        arguments.putLongArray("articleIds", articleIds);
        arguments.putInt("articlePosition", articlePosition);
        fragmentTabArticlesViewPager.setArguments(arguments);

        return fragmentTabArticlesViewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called for its effect on the host: for this class it shows quick actions and hides the
        // category header.
        super.onCreateView(inflater, container, savedInstanceState);
        if (articles == null) {
            articles = new ArrayList<>();
            // One database lookup per stored id, in stored order, so positions match the original
            // list.
            for (long articleId : getArguments().getLongArray("articleIds")) {
                articles.add(Article.findById(Article.class, articleId));
            }
            articlePosition = getArguments().getInt("articlePosition");
        }

        TabArticlesViewPager binder = TabArticlesViewPager.inflate(inflater, container, false);
        View view = binder.getRoot();
        // Passing the child fragment manager ties any fragments the view model adds to this
        // fragment's lifecycle.
        binder.setViewModel(new ViewModelTabArticlesViewPager(getChildFragmentManager(), view,
                articlePosition, articles));

        return binder.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires menuItemGroup to be non-null here, since its name forms part of the screen
        // name.
        setAnalyticsSessionName("Actif Tab Screen : " + menuItemGroup.name() + " Details");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent again on each resume, so returning to this screen counts as a further screen view
        // beyond the first one from onViewCreated.
        setAnalyticsSessionName("Actif Tab Screen : " + menuItemGroup.name() + " Details");
    }
}
