package com.cyradex.lexpression.activity.asyncTasks;

import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.interfaces.IViewModel;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.phone.fragments.FragmentHomeDetailCateg;
import com.cyradex.lexpression.activity.utils.HelperDialog;
import com.cyradex.lexpression.activity.utils.HelperLinks;
import com.cyradex.lexpression.activity.utils.Helpers;
import com.cyradex.lexpression.activity.utils.HttpRequest;
import com.cyradex.lexpression.activity.utils.ParamsTag;

/**
 * Pull-to-refresh of a group's list: fetches the group's feed again, stores what is new, reloads
 * the list and stops the spinner. favoris has no feed, so it is only reloaded.
 */
public class RereshRssListView extends AsyncTask<Void, Void, Boolean> {

    private FragmentHomeDetailCateg fragment;
    private IViewModel viewModel;
    // Taken while the list is shown: the user may leave the list before the fetch ends.
    private SwipeRefreshLayout swipeLayout;

    public RereshRssListView(FragmentHomeDetailCateg fragment, IViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.swipeLayout = (SwipeRefreshLayout) fragment.getView().findViewById(R.id.swipe_container);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        MenuItem.MenuItemGroup group = fragment.getMenuItemGroup();
        if (group == MenuItem.MenuItemGroup.favoris) {
            return true;
        }
        try {
            String xml = HttpRequest.manager().get(HelperLinks.manager().getFeedUrl(group));
            RssParserTask.store(RssParserTask.parse(xml, group));
            Helpers.manager().saveParam(ParamsTag.manager().getNbArticles(), String.valueOf(Article.count(Article.class)));
            return true;
        } catch (Exception e) {
            Log.e("RereshRssListView", "feed " + group.name() + ": " + e.getMessage());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            viewModel.updateView();
        } else {
            HelperDialog.manager().toastMessage(swipeLayout.getContext().getString(R.string.error_message_fail));
        }
        swipeLayout.setRefreshing(false);
    }
}
