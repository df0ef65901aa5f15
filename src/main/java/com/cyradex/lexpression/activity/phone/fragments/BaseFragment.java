/*
 * Common base for the phone fragments, holding the menu group, the hosting BaseActivity and two
 * header images. The menu group is saved as its enum int and matched back in onCreate and
 * onViewStateRestored. On view creation, the activity's imCMenu view is shown only for the article
 * pager; other fragments hide it and reset brightness. Brightness is dimmed for the pager in night
 * mode on resume and reset on every pause, and a helper sends one analytics screen view.
 */
package com.cyradex.lexpression.activity.phone.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.cyradex.lexpression.activity.models.MenuItem.MenuItemGroup;
import com.cyradex.lexpression.activity.phone.activities.BaseActivity;
import com.cyradex.lexpression.activity.utils.HelperApplinova;
import com.cyradex.lexpression.activity.utils.HelperDisplay;

public class BaseFragment extends Fragment implements IFragment {

    protected MenuItemGroup menuItemGroup;
    protected BaseActivity parentActivity;
    protected Drawable currentHeaderImage, currentHeaderImageRight;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity. parentActivity is set from here on, and onCreateView
        // relies on it.
        parentActivity = (BaseActivity) context;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the int is stored. A fragment without a group saves nothing, so its restore finds
        // the default 0.
        if (menuItemGroup != null)
            outState.putInt("menuItemGroup",menuItemGroup.getValue());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // A linear scan matches the stored int, so 4 gives sports. A value of 0 or an unknown
            // value matches nothing and leaves menuItemGroup as it was.
            int menuItemGroupValue = savedInstanceState.getInt("menuItemGroup", 0);
            for (MenuItemGroup group: MenuItemGroup.values()) {
                if (group.getValue() == menuItemGroupValue){
                    menuItemGroup = group;
                    Log.i("onCreate",menuItemGroup.name());
                }
            }
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            // Repeats the onCreate lookup against the same saved bundle.
            int menuItemGroupValue = savedInstanceState.getInt("menuItemGroup", 0);
            for (MenuItemGroup group: MenuItemGroup.values()) {
                if (group.getValue() == menuItemGroupValue){
                    menuItemGroup = group;
                    Log.i("onViewStateRestored",menuItemGroup.name());
                }
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // imCMenu lives in the activity layout, not in this fragment, so parentActivity must
        // already be attached. The pager check is made by type so that every subclass shares this
        // code.
        View view = parentActivity.findViewById(R.id.imCMenu);
        if (this instanceof FragmentArticlesViewPager) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            // Moving to any screen other than the pager undoes night-mode dimming.
            HelperDisplay.manager().toDefaultBrightness();
        }
        // Subclasses call this for its side effects and return their own inflated view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Every pause resets brightness, so dimming lasts only while a pager is resumed.
        HelperDisplay.manager().toDefaultBrightness();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this instanceof FragmentArticlesViewPager) {
            boolean isNightMode = HelperApplinova.manager().getIsModeNight();
            // Dims to 50 on HelperDisplay's scale only in night mode; otherwise the default set on
            // pause remains.
            if (isNightMode)
                HelperDisplay.manager().changeBrightness(50);

        }
    }

    public Drawable getCurrentHeaderImage() {
        return currentHeaderImage;
    }

    public void setCurrentHeaderImage(Drawable currentHeaderImage) {
        this.currentHeaderImage = currentHeaderImage;
    }

    public Drawable getCurrentHeaderImageRight() {
        return currentHeaderImageRight;
    }

    public void setCurrentHeaderImageRight(Drawable currentHeaderImageRight) {
        this.currentHeaderImageRight = currentHeaderImageRight;
    }

    public String getTagName(){
        // Returns an empty string when no group is set.
        return menuItemGroup!=null?menuItemGroup.name():"";
    }

    @Override
    public MenuItemGroup getMenuItemGroup() {
        return menuItemGroup;
    }

    public void setMenuItemGroup(MenuItemGroup menuItemGroup) {
        this.menuItemGroup = menuItemGroup;
    }

    @Override
    public BaseActivity getParentActivity() {
        return parentActivity;
    }

    public void setAnalyticsSessionName(String value) {
        // Sets the screen name, sends one screen-view hit under it, then clears it so later hits
        // do not carry this name.
        HelperApplinova.manager().getAnalytics().setScreenName(value);
        HelperApplinova.manager().getAnalytics().send(new HitBuilders.ScreenViewBuilder().build());
        HelperApplinova.manager().getAnalytics().setScreenName(null);
    }

}
