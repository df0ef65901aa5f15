/*
 * Shows one article and picks the ads layout or the article layout from article.isAds(). Either
 * layout is bound to a ViewModelFragmentArticleDetail built from the hosting BaseActivity and the
 * article. Both layouts must contain the adsBanerAB view, which gets a bottom ad banner. The view
 * model is kept so that callers can reach it once the view is created.
 */
package com.cyradex.lexpression.activity.phone.fragments;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.customViews.CustomImageViewPub;
import com.cyradex.lexpression.activity.databinding.AdsDetailFragmentBinder;
import com.cyradex.lexpression.activity.databinding.ArticleDetailFragmentBinder;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.Campaign;
import com.cyradex.lexpression.activity.phone.activities.BaseActivity;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentArticleDetail;
import com.cyradex.lexpression.activity.utils.HelperApplinova;

/**
 * article is set through createInstance, which also puts its id in the arguments, so a fragment
 * that the system rebuilds reads it back from the database.
 */
public class FragmentArticleDetail extends Fragment {

    private ViewModelFragmentArticleDetail viewModel;
    /**
     * Set in onAttach; the host must be a BaseActivity.
     */
    private BaseActivity parentActivity;

    private Article article;

    public static FragmentArticleDetail createInstance(Article article) {
        FragmentArticleDetail fragment = new FragmentArticleDetail();
        fragment.article = article;
        Bundle arguments = new Bundle();
        // The article must be non-null here, because its id is read at once.
        arguments.putLong("articleId", article.getId());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parentActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (article == null) {
            // Only a rebuilt fragment takes this path, since createInstance always fills the
            // field. The id comes from the arguments written there.
            article = Article.findById(Article.class, getArguments().getLong("articleId"));
        }

        viewModel = new ViewModelFragmentArticleDetail(parentActivity, article);
        ViewDataBinding binder;
        // Both binders are ViewDataBinding, so getRoot below works for either layout.
        if (article.isAds()){
            binder = AdsDetailFragmentBinder.inflate(inflater, container, false);
            ((AdsDetailFragmentBinder) binder).setViewModel(viewModel);
        }else {
            binder = ArticleDetailFragmentBinder.inflate(inflater, container, false);
            ((ArticleDetailFragmentBinder) binder).setViewModel(viewModel);
        }

        View view = binder.getRoot();
        CustomImageViewPub imPub = (CustomImageViewPub) view.findViewById(R.id.adsBanerAB);

        // The ImageBottom kind places this banner in the bottom ad slot.
        HelperApplinova.manager().initImagePub(imPub, Campaign.KindAds.ImageBottom);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public ViewModelFragmentArticleDetail getViewModel() {
        return viewModel;
    }

}
