/*
 * Main screen that opens either the home category list or, when launched with an article id extra,
 * that single article in the pager. The id and an optional message are read from intent extras,
 * and the article is looked up in the database. The layout is bound to a ViewModelActivityMain
 * before the first fragment goes in. A non-empty message is shown in a dialog titled with the app
 * name, and back from an article launch restarts the main page instead of leaving.
 */
package com.cyradex.lexpression.activity.phone.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.databinding.MainActivityBinder;
import com.cyradex.lexpression.activity.interfaces.INotificationlistner;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.phone.fragments.BaseFragment;
import com.cyradex.lexpression.activity.phone.fragments.FragmentArticlesViewPager;
import com.cyradex.lexpression.activity.phone.fragments.FragmentHomeDetailCateg;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelActivityMain;
import com.cyradex.lexpression.activity.utils.HelperDialog;
import com.cyradex.lexpression.activity.utils.HelperNavigation;
import com.cyradex.lexpression.activity.utils.Helpers;

import java.util.ArrayList;
import java.util.List;

public class MainPage extends BaseActivity {

    String message = null;
    String articleId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The extra keys are string resources. If the intent has no extras the lookup throws,
            // the empty catch swallows it, both fields stay null, and the home screen is shown.
            message = getIntent().getExtras().getString(getString(R.string.message));
            articleId = getIntent().getExtras().getString(getString(R.string.articleId));
        } catch (Exception e) {

        }

        Article article = null;
        if (articleId != null && !articleId.isEmpty()){
           // Long.valueOf expects the extra to be a decimal id string.
           article = Article.findById(Article.class,Long.valueOf(articleId));
        }

        MainActivityBinder binder = (MainActivityBinder) DataBindingUtil.setContentView(this, R.layout.layout_activity_main);
        ViewModelActivityMain viewModel = new ViewModelActivityMain(this);
        binder.setViewModel(viewModel);

        initToolbar(viewModel);
        if (article!=null){
            // The listener is set before the pager fragment is added, and it hides both category
            // images while the single article is shown.
            notifcationListner = new INotificationlistner() {
                @Override
                public void hideCategoryImages() {
                    categ.setVisibility(View.INVISIBLE);
                    categRight.setVisibility(View.INVISIBLE);
                }
            };
            List<Article> articles = new ArrayList<>();
            articles.add(article);
            // Position 0 indexes the one-item list built just above.
            changeFragment(FragmentArticlesViewPager.createInstance(MenuItem.MenuItemGroup.alaune,
                    Helpers.manager().getDrawable(R.drawable.ic_alune), articles, 0));
        }else {
            BaseFragment fragment = FragmentHomeDetailCateg.createInstance(MenuItem.MenuItemGroup.alaune);
            fragment.setCurrentHeaderImage(Helpers.manager().getDrawable(R.drawable.ic_alune));
            // The right header image comes from the view model, while the left one is always the
            // alaune icon.
            fragment.setCurrentHeaderImageRight(viewModel.getSelectedCategoryRight());
            changeFragment(fragment);
        }

        if (message != null && !message.isEmpty()){
            HelperDialog.manager().messageBoxDialog(getString(R.string.app_name),message);
        }
    }

    @Override
    public void onBackPressed() {
        // articleId is non-null only when the extra was read, so a normal launch backs out as
        // usual. After an article launch, back starts MainPage again through HelperNavigation and
        // finishes this instance.
        if (articleId ==null)
        super.onBackPressed();
        else {
            HelperNavigation.manager().startActivity(MainPage.class);
            finish();
        }
    }
}
