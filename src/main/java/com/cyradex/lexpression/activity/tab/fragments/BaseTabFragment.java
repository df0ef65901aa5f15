/*
 * Base for the tablet screens. It keeps the host activity and the MenuItemGroup the screen belongs
 * to, and it restores that group after recreation. It also toggles the host's quick-action bar and
 * category header and drives screen brightness and analytics screen views. The group is saved as
 * its int value and matched back against the enum's constants in onCreate and again in
 * onViewStateRestored. Subclasses call super.onCreateView for its effect on the host views, then
 * inflate and return their own layout.
 */
package com.cyradex.lexpression.activity.tab.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.interfaces.IFragment;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.tab.activities.BaseTabActivity;
import com.cyradex.lexpression.activity.utils.HelperApplinova;
import com.cyradex.lexpression.activity.utils.HelperDisplay;

public class BaseTabFragment extends Fragment implements IFragment {
	protected BaseTabActivity parentActivity;
	protected MenuItem.MenuItemGroup menuItemGroup;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host to be a BaseTabActivity; any other host throws
		// ClassCastException on attach.
		parentActivity = (BaseTabActivity) context;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saved as the enum's int value under the key menuItemGroup, which onCreate and
		// onViewStateRestored read back.
		outState.putInt("menuItemGroup", menuItemGroup.getValue());

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// The default 0 applies when the key is missing. If no constant has a matching value,
			// the field keeps what it held before.
			int menuItemGroupValue = savedInstanceState.getInt("menuItemGroup",
					0);
			for (MenuItem.MenuItemGroup itemGroup : MenuItem.MenuItemGroup
					.values()) {
				if (itemGroup.getValue() == menuItemGroupValue) {
					menuItemGroup = itemGroup;
					Log.i("onCreate", menuItemGroup.name());

				}

			}

		}

	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Repeats the onCreate lookup from the same bundle once view state is restored, setting
		// the group again.
		if (savedInstanceState != null) {
			int menuItemGroupValue = savedInstanceState.getInt("menuItemGroup",
					0);
			for (MenuItem.MenuItemGroup itemGroup : MenuItem.MenuItemGroup
					.values()) {
				if (itemGroup.getValue() == menuItemGroupValue) {
					menuItemGroup = itemGroup;
					Log.i("onViewStateRestored", menuItemGroup.name());

				}

			}

		}

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		// Both views are looked up in the host activity's layout, not in this fragment's view, so
		// both ids must exist there when onCreateView runs.
		View vQuickActions = parentActivity.findViewById(R.id.vQuickActions);
		View headerCateg = parentActivity.findViewById(R.id.headerCateg);
		// The article pager shows quick actions and hides the category header. Every other tab
		// does the reverse and also resets brightness to the default.
		if (this instanceof FragmentTabArticlesViewPager) {
			vQuickActions.setVisibility(View.VISIBLE);
			headerCateg.setVisibility(View.GONE);
		} else {
			vQuickActions.setVisibility(View.GONE);
			headerCateg.setVisibility(View.VISIBLE);
			HelperDisplay.manager().toDefaultBrightness();

		}

		// The support Fragment's default returns null, so subclasses discard this value and return
		// their own inflated view.
		return super.onCreateView(inflater, container, savedInstanceState);

	}

	@Override
	public void onPause() {

		super.onPause();
		// Leaving any tab restores default brightness, which undoes the night dimming applied in
		// onResume.
		HelperDisplay.manager().toDefaultBrightness();

	}

	@Override
	public void onResume() {

		super.onResume();
		if (this instanceof FragmentTabArticlesViewPager) {
			// Only the article pager, and only in night mode, changes brightness, passing 50 to
			// changeBrightness.
			boolean isNightMode = HelperApplinova.manager().getIsModeNight();

			if (isNightMode) {
				HelperDisplay.manager().changeBrightness(50);
			}
	}
	}

	public String getTagName() {
		// Returns an empty string when no group has been set or restored yet.
		return menuItemGroup != null ? menuItemGroup.name() : "";

	}

	@Override
	public MenuItem.MenuItemGroup getMenuItemGroup() {
		return menuItemGroup;
	}

	public void setMenuItemGroup(MenuItem.MenuItemGroup menuItemGroup) {
		this.menuItemGroup = menuItemGroup;
	}

	@Override
	public BaseTabActivity getParentActivity() {
		
		return parentActivity;
	}

	public void setAnalyticsSessionName(String sessionName) {
		// The screen name is set only around this one hit, so other hits sent later through the
		// same tracker do not carry it.
		HelperApplinova.manager().getAnalytics().setScreenName(sessionName);
		// Send a screen view.
		HelperApplinova.manager().getAnalytics()
				.send(new HitBuilders.ScreenViewBuilder().build());

		// Unset the screen name.
		HelperApplinova.manager().getAnalytics().setScreenName(null);

	}
}
