/*
 * Drives the tablet article pager. A FragmentStatePagerAdapter builds one FragmentTabArticleDetail
 * per article, and setPrimaryItem records the shown page in currentPage and refreshes its view
 * model. The constructor then finds the share, text size and night mode buttons in the activity
 * and routes each click to currentPage's view model, so the buttons act on whichever page is in
 * view.
 */
package com.cyradex.lexpression.activity.tab.viewModels;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.tab.fragments.FragmentTabArticleDetail;
import com.cyradex.lexpression.activity.utils.HelperApplinova;

import java.util.List;

/**
 * Pages through the articles from the given position, and wires the host's quick actions (share,
 * text size, night mode) to the shown page.
 */
public class ViewModelTabArticlesViewPager {

    /**
     * Set on each setPrimaryItem pass; the quick-action listeners read it when clicked, not when
     * they are registered.
     */
    private FragmentTabArticleDetail currentPage;

    public ViewModelTabArticlesViewPager(FragmentManager fragmentManager, View root, int position, List<Article> articles) {
        ViewPager viewPager = (ViewPager) root.findViewById(R.id.vpArticles);
        viewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int i) {
                return FragmentTabArticleDetail.createInstance(articles.get(i));
            }

            @Override
            public int getCount() {
                return articles.size();
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int i, Object object) {
                super.setPrimaryItem(container, i, object);
                currentPage = (FragmentTabArticleDetail) object;
                // Null until the page's view is created; it then starts with the saved settings.
                if (currentPage.getViewModel() != null) {
                    currentPage.getViewModel().refresh();
                }
            }
        });
        // Opens at the tapped article; the pager then calls setPrimaryItem for it, which fills
        // currentPage.
        viewPager.setCurrentItem(position);

        // The fragment's views are inflated with the activity as their context.
        Activity activity = (Activity) root.getContext();
        TextView nightMode = (TextView) activity.findViewById(R.id.btnNightMode);
        // The label is set now and again after each switch, from the stored flag rather than from
        // the page's own field.
        nightMode.setText(currentNightModeLabel(activity));
        activity.findViewById(R.id.btnShare).setOnClickListener(v -> currentPage.getViewModel().share());
        activity.findViewById(R.id.btnTextSize).setOnClickListener(v -> currentPage.getViewModel().resizeText());
        nightMode.setOnClickListener(v -> {
            currentPage.getViewModel().switchNightMode();
            nightMode.setText(currentNightModeLabel(activity));
        });
    }

    private String currentNightModeLabel(Activity activity) {
        // Reads the saved night-mode param, so the label follows whatever switchNightMode last
        // saved, whichever page it ran on.
        return activity.getString(HelperApplinova.manager().getIsModeNight()
                ? R.string.popup_night_mode_enabled : R.string.popup_night_mode_disabled);
    }
}
