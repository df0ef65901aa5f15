/*
 * Reads an optional message and article id from the intent extras, sets the data-bound layout with
 * a new ViewModelTabMainPage, then opens either that single article in a pager or the alaune
 * category. The view model is registered before initToolBar, which needs it, and any message is
 * shown in a dialog once the first screen is chosen.
 */
package com.cyradex.lexpression.activity.tab.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.databinding.TabMainPageBinder;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.tab.fragments.FragmentTabArticlesViewPager;
import com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabMainPage;
import com.cyradex.lexpression.activity.utils.HelperDialog;
import com.cyradex.lexpression.activity.utils.HelperNavigation;

import java.util.ArrayList;
import java.util.List;

public class MainPageTabActivity extends BaseTabActivity {


    String message = null, articleId = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // With no extras getExtras returns null and the call throws; the catch then leaves both
        // fields null.
        try {
            message = getIntent().getExtras().getString(getString(R.string.message));
            articleId = getIntent().getExtras().getString(getString(R.string.articleId));
        } catch (Exception e) {

        }

        Article article = null;

        if (articleId != null && !articleId.isEmpty()) {
            // The id extra is parsed with Long.valueOf, so it must hold a decimal number.
            article = Article.findById(Article.class, Long.valueOf(articleId));
        }


        TabMainPageBinder content = DataBindingUtil.setContentView(this, R.layout.layout_activity_main_page_tab);
        ViewModelTabMainPage mainPage = new ViewModelTabMainPage(this);
        setCurrentMainViewModel(mainPage);

        content.setViewModel(mainPage);
        initToolBar();


        if (article != null) {

            List<Article> articleList = new ArrayList<>();
            articleList.add(article);
            // A one-article list opened at index 0 and filed under alaune.
            changeFragment(FragmentTabArticlesViewPager.createInstance(MenuItem.MenuItemGroup.alaune, articleList, 0));

        } else {
            fragmentChoser(MenuItem.MenuItemGroup.alaune);
        }


        if (message != null && !message.isEmpty()) {
            HelperDialog.manager().messageBoxDialog(getString(R.string.app_name), message);
        }

    }

    @Override
    public void onBackPressed() {

        // When opened for an article, back starts a new MainPageTabActivity through
        // HelperNavigation and finishes this one instead of stepping through the stack.
        if (articleId == null) {
            super.onBackPressed();
        } else {
            HelperNavigation.manager().startActivity(MainPageTabActivity.class);
            finish();
        }
    }


}
