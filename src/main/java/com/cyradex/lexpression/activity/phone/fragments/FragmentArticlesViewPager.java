/*
 * Pages through a list of articles, starting at a given position, under the pager's menu group.
 * createInstance sets the list and position on fields and copies the ids and position into the
 * arguments. onCreateView rebuilds the list from the database when the field is empty, then hands
 * the child fragment manager, root view, position and list to ViewModelFragmentArticlesViewPager.
 * An analytics screen view named after the menu group is sent on view creation and again on each
 * resume.
 */
package com.cyradex.lexpression.activity.phone.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyradex.lexpression.activity.databinding.ArticlesViewPagerBinder;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticlesViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentArticlesViewPager extends BaseFragment {

    private int articlePosition;
    private List<Article> articles;

    /**
     * State is set on fields; the articles' ids and the position also go in the arguments, so a
     * fragment that the system rebuilds reads them back. articlePosition indexes into articles:
     * MainPage passes 0 with a one-item list.
     */
    public static FragmentArticlesViewPager createInstance(MenuItem.MenuItemGroup menuItemGroup, Drawable menuItemDrawable, List<Article> articles, int articlePosition) {
        FragmentArticlesViewPager fragmentArticlesViewPager = new FragmentArticlesViewPager();
        fragmentArticlesViewPager.menuItemGroup = menuItemGroup;
        fragmentArticlesViewPager.setCurrentHeaderImage(menuItemDrawable);
        fragmentArticlesViewPager.articlePosition = articlePosition;
        fragmentArticlesViewPager.articles = articles;
        // The ids keep list order, so articles with ids 12 and 7 store [12, 7], and the rebuilt
        // list and the saved position point at the same article.
        long[] articleIds = new long[articles.size()];
        for (int i = 0; i < articleIds.length; i++) {
            articleIds[i] = articles.get(i).getId();
        }
        Bundle arguments = new Bundle();
        arguments.putLongArray("articleIds", articleIds);
        arguments.putInt("articlePosition", articlePosition);
        fragmentArticlesViewPager.setArguments(arguments);

        return fragmentArticlesViewPager;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // An empty field means the system rebuilt this fragment without createInstance. Each id is
        // looked up in turn, and the list keeps their order.
        if (articles == null) {
            articles = new ArrayList<>();
            for (long articleId : getArguments().getLongArray("articleIds")) {
                articles.add(Article.findById(Article.class, articleId));
            }
            articlePosition = getArguments().getInt("articlePosition");
        }

        ArticlesViewPagerBinder binder = ArticlesViewPagerBinder.inflate(inflater, container, false);
        View view = binder.getRoot();
        // getChildFragmentManager gives the view model a fragment manager scoped to this fragment.
        binder.setViewModel(new ViewModelFragmentArticlesViewPager(getChildFragmentManager(), view, articlePosition, articles));

        return binder.getRoot();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // menuItemGroup comes from createInstance or, after a rebuild, from the saved int that
        // BaseFragment restores in onCreate. For sports this sends "Actif Phone Screen : sports
        // Details".
        setAnalyticsSessionName("Actif Phone Screen : "+menuItemGroup.name()+ " Details");

    }

    @Override
    public void onResume() {
        super.onResume();

        // super.onResume applies night-mode dimming first. The hit then repeats on each resume, so
        // returning to the screen counts as a new view.
        setAnalyticsSessionName("Actif Phone Screen : "+menuItemGroup.name()+ " Details");
    }
}
