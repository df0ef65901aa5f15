/*
 * Shows one article, choosing between an ad layout and an article layout and binding either to the
 * same view model. createInstance keeps the Article in a field for the normal path. If that field
 * is empty at onCreateView, the article is loaded by the id in the arguments. After inflation, the
 * banner view found in the layout is passed to the helper to show a bottom image ad.
 */
package com.cyradex.lexpression.activity.tab.fragments;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.customViews.CustomImageViewPub;
import com.cyradex.lexpression.activity.databinding.AdsTabDetailFragmentBinder;
import com.cyradex.lexpression.activity.databinding.ArticleTabDetailFragmentBinder;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.Campaign;
import com.cyradex.lexpression.activity.tab.activities.BaseTabActivity;
import com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabFragmentArticleDetail;
import com.cyradex.lexpression.activity.utils.HelperApplinova;

public class FragmentTabArticleDetail extends Fragment {
	private Article article;
	private ViewModelTabFragmentArticleDetail viewModel;
	private BaseTabActivity parentActivity;

	public static FragmentTabArticleDetail createInstance(Article article) {

		FragmentTabArticleDetail fragmentTabArticleDetail = new FragmentTabArticleDetail();
		// The article's id also goes in the arguments, so a fragment that the system rebuilds
		// reads it back from the database.
		fragmentTabArticleDetail.article = article;
		Bundle arguments = new Bundle();
		arguments.putLong("articleId", article.getId());
		fragmentTabArticleDetail.setArguments(arguments);

		return fragmentTabArticleDetail;

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host to be a BaseTabActivity, which is later handed to the view
		// model.
		parentActivity = (BaseTabActivity) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The field is null when the system recreates the fragment through its empty constructor,
		// because only the arguments survive. findById then reloads the article by the stored id.
		if (article == null) {
			article = Article.findById(Article.class, getArguments().getLong("articleId"));
		}
		// A new view model is built each time the view is created. getViewModel returns the latest
		// one, or null before the first onCreateView.
		viewModel = new ViewModelTabFragmentArticleDetail(parentActivity, article);

		ViewDataBinding binder;
		// Ads and regular articles use different generated bindings. Both take the same view model
		// type, so each cast only selects the right setter.
		if (article.isAds()) {
			 binder = AdsTabDetailFragmentBinder.inflate(inflater, container,
					false);
			 ((AdsTabDetailFragmentBinder) binder).setViewModel(viewModel);
		} else {
			binder = ArticleTabDetailFragmentBinder.inflate(inflater, container, false);

			 ((ArticleTabDetailFragmentBinder) binder).setViewModel(viewModel);
		}

		View view = binder.getRoot();
		// Whichever layout was inflated, the banner is looked up by the same id, and the cast
		// assumes the view found is a CustomImageViewPub.
		CustomImageViewPub imPub = (CustomImageViewPub) view.findViewById(R.id.adsBanerAB);
		HelperApplinova.manager().initImagePub(imPub, Campaign.KindAds.ImageBottom);

		return view;
	}

	@Override
	public void onResume() {

		super.onResume();

	}

	public ViewModelTabFragmentArticleDetail getViewModel() {
		return viewModel;
	}
}
