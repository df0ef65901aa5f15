/*
 * Drives the home category detail list: it binds a list view and a swipe-refresh layout from the
 * fragment's root view, fills the list with the stored articles of the fragment's menu group, and
 * opens an article pager when a row is tapped. Pull-to-refresh, enabled only while the list sits
 * at its very top, starts a RereshRssListView task that is handed this view model. The constructor
 * must bind before calling updateView, since updateView uses listView. A static flag shared by all
 * instances limits the automatic first refresh to the first alaune instance built.
 */
package com.cyradex.lexpression.activity.phone.viewModels;

import android.databinding.BaseObservable;
import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.asyncTasks.RereshRssListView;
import com.cyradex.lexpression.activity.interfaces.IViewModel;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.phone.activities.BaseActivity;
import com.cyradex.lexpression.activity.phone.adapters.ListArticlesAdapter;
import com.cyradex.lexpression.activity.phone.fragments.FragmentArticlesViewPager;
import com.cyradex.lexpression.activity.phone.fragments.FragmentHomeDetailCateg;
import com.cyradex.lexpression.activity.utils.HelperApplinova;
import com.cyradex.lexpression.activity.utils.HelperDialog;
import com.cyradex.lexpression.activity.utils.Helpers;

import java.util.List;

public class ViewModelFragmentHomeDetail extends BaseObservable implements IViewModel {

    /**
     * Shared by every instance: set the first time an alaune view model schedules its automatic
     * refresh, so later instances skip it.
     */
    private static boolean isFirstSwipeLayout = false;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;
    private boolean islistEmpty = false;
    private FragmentHomeDetailCateg fragmentHomeDetailCateg;
    /**
     * Kept so the row click handler can cancel a refresh that is still running before leaving the
     * screen.
     */
    private RereshRssListView refreshListViewTask;
    public BaseActivity parentActivty;


    public ViewModelFragmentHomeDetail(FragmentHomeDetailCateg parent, View rootView) {
        parentActivty = parent.getParentActivity();
        this.fragmentHomeDetailCateg = parent;


        // Must come before updateView and the listener setup; until then listView and swipeLayout
        // are null.
        ButterKnife.bind(this, rootView);


        updateView();

        listView.setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Pull-to-refresh is only allowed when the list is scrolled to its very top
                        int topRowVerticalPosition = (listView == null || listView.getChildCount() == 0) ? 0 : listView.getChildAt(0).getTop();
                        // Example: first row index 0 with its top at 0 enables refresh; if that
                        // row is scrolled up to a top of -40, or a later row is first, the gesture
                        // is disabled so swiping down scrolls the list instead.
                        swipeLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
                    }
                });
        swipeLayout.setColorSchemeResources(R.color.color_gray);
        // A manual pull goes through the same online check as the automatic refresh.
        swipeLayout.setOnRefreshListener(() -> updateData(fragmentHomeDetailCateg));

        if (fragmentHomeDetailCateg.getMenuItemGroup() == MenuItem.MenuItemGroup.alaune && !isFirstSwipeLayout) {
            // Posted to the view's message queue, so the spinner is turned on and the refresh
            // started after the constructor has finished.
            swipeLayout.post(() -> {
                swipeLayout.setRefreshing(true);
                updateData(fragmentHomeDetailCateg);
            });

            // Set right away rather than when the task ends, so an instance built while the first
            // refresh is still running does not start another.
            isFirstSwipeLayout = true;
        }


    }

    private void updateData(FragmentHomeDetailCateg fragmentHomeDetailCateg) {

        // When offline no task is started, so besides the toast the spinner is stopped here.
        if (Helpers.manager().isOnline()) {
            // A new task per refresh; the field keeps only the latest, which is the one the click
            // handler can cancel.
            refreshListViewTask = new RereshRssListView(fragmentHomeDetailCateg, ViewModelFragmentHomeDetail.this);
            refreshListViewTask.execute();
        } else {
            HelperDialog.manager().toastMessage(parentActivty.getString(R.string.error_message_fail));
            swipeLayout.setRefreshing(false);
        }

    }


    @Override
    public void setSizeText(String param) {

    }

    public boolean islistEmpty() {
        return islistEmpty;
    }

    @Override
    public void setIslistEmpty(boolean islistEmpty) {
        this.islistEmpty = islistEmpty;
        // notifyChange signals every bound property of this observable, not only this flag.
        notifyChange();
    }

    @Override
    public void updateView() {
        final List<Article> articleList = HelperApplinova.manager().getArticlesByCategory(fragmentHomeDetailCateg.getMenuItemGroup());
        // An empty category only raises the flag; the current adapter and click listener are left
        // in place.
        if (articleList.size() == 0) {
            setIslistEmpty(true);
        } else {
            ListArticlesAdapter listArticlesAdapter = new ListArticlesAdapter(parentActivty, articleList);
            listView.setAdapter(listArticlesAdapter);
            // The listener captures this call's articleList, so the pager receives the same list
            // the row positions refer to.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                Article article = (Article) parent.getAdapter().getItem(position);

                HelperApplinova.manager().getAnalytics().send(new HitBuilders.EventBuilder()
                        .setCategory("Selected Article")
                        .setLabel(article.getTitle().toString())
                        .setAction("Clicked")
                        .build());

                // The header image settings are applied only when the activity has a current view
                // model; the navigation below happens either way.
                if (parentActivty.getCurrentViewModel() != null) {
                    parentActivty.getCurrentViewModel().setSelectedCategory(fragmentHomeDetailCateg.getCurrentHeaderImage());
                    parentActivty.getCurrentViewModel().setShowRightCategoryImage(false);
                }
                // The pager receives the whole category list together with the tapped position.
                parentActivty.changeFragment(FragmentArticlesViewPager.createInstance(fragmentHomeDetailCateg.getMenuItemGroup(),
                        fragmentHomeDetailCateg.getCurrentHeaderImage(), articleList, position));
                BaseActivity.setCurrentGroupe(fragmentHomeDetailCateg.getMenuItemGroup());
                // A refresh still running is cancelled as this screen is replaced.
                if (refreshListViewTask != null && refreshListViewTask.getStatus() == AsyncTask.Status.RUNNING) {
                    refreshListViewTask.cancel(true);
                }
                parentActivty.setNbFragmentBacked(0);


            });
        }
    }


}
