package com.cyradex.lexpression.activity.phone.viewModels;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.customViews.InteractiveScrollView;
import com.cyradex.lexpression.activity.interfaces.TopBottomReachedListener;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.phone.fragments.FragmentArticleDetail;

import java.util.List;

/**
 * View Model for FragmentArticlesViewPager
 * One FragmentArticleDetail page per article, opened at the tapped one.
 */
public class ViewModelFragmentArticlesViewPager extends BaseObservable {

    private ViewModelFragmentArticleDetail shownPageViewModel;

    public ViewModelFragmentArticlesViewPager(FragmentManager fragmentManager, View root, int position, final List<Article> articles) {
        ViewPager viewPager = (ViewPager) root.findViewById(R.id.vpArticles);
        viewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int i) {
                return FragmentArticleDetail.createInstance(articles.get(i));
            }

            @Override
            public int getCount() {
                return articles.size();
            }

            /**
             * Called with the shown page on every layout pass of the pager. A page has no view
             * model until its view is created, so the first page is wired on the pass after that.
             */
            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                ViewModelFragmentArticleDetail pageViewModel = ((FragmentArticleDetail) object).getViewModel();
                if (pageViewModel != null && pageViewModel != shownPageViewModel) {
                    shownPageViewModel = pageViewModel;
                    // The header's imCMenu (share, text size, night mode) acts on the shown page.
                    pageViewModel.initPopupMenu();
                }
            }
        });
        viewPager.setCurrentItem(position);
    }

    @BindingAdapter("bind:onSccrollReachedBottom")
    public static void setOnSccrollReachedBottom(InteractiveScrollView v, String dummy) {
        v.setTopBottomReachedListener(new TopBottomReachedListener() {
            @Override
            public void onTopReached() {

            }

            @Override
            public void onBottomReached() {

            }

            @Override
            public void onExitTop() {

            }

            @Override
            public void onExitBottom() {

            }
        });
    }
}
