/*
 * Holds the main screen's bindable state: the left and right category icons, the right icon's
 * visibility, the chosen background color, the text size and a refresh string. Every setter calls
 * notifyChange, so each bound view re-reads all properties after any single change. The
 * constructor looks up the ad banner in the parent activity before setting defaults, so the
 * activity's layout must already be inflated when this is built. refreshAds reloads that banner's
 * image campaign when the banner was found.
 */
package com.cyradex.lexpression.activity.phone.viewModels;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.customViews.CustomImageViewPub;
import com.cyradex.lexpression.activity.interfaces.IAdsRefresher;
import com.cyradex.lexpression.activity.models.Campaign;
import com.cyradex.lexpression.activity.phone.activities.BaseActivity;
import com.cyradex.lexpression.activity.utils.HelperApplinova;
import com.cyradex.lexpression.activity.utils.Helpers;

/**
 * View Model for MainActivity
 * Uses Data Binding
 */
public class ViewModelActivityMain extends BaseObservable implements IAdsRefresher{
    public BaseActivity parentActivty;
    private Drawable selectedCategory;
    /**
     * Background color string; the article detail view model sets it to the opposite of its text
     * color.
     */
    private String chosenColor;
    /**
     * Text size value as stored in saved params; empty means no size is applied.
     */
    private String sizeText;
    private Drawable selectedCategoryRight;
    /**
     * Nothing in this class reads its value; setting it only triggers notifyChange for all bound
     * properties.
     */
    private String dummyRefresh;
    private boolean isShowRightCategoryImage;
    /**
     * Null when the current layout has no adsBanerAB view; refreshAds then does nothing.
     */
    private final CustomImageViewPub imPub;

    public ViewModelActivityMain(BaseActivity activity) {
        this.parentActivty = activity;
        // findViewById returns null if the content view is not set yet, which leaves the banner
        // unused for this instance.
        imPub=(CustomImageViewPub)parentActivty.findViewById(R.id.adsBanerAB);
        //init default icon to "Menu"
        setSelectedCategory(Helpers.manager().getDrawable(R.drawable.ic_menu));
        setShowRightCategoryImage(true);
    }

    public  Drawable getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(Drawable selectedCategory) {
        this.selectedCategory = selectedCategory;
        notifyChange();
    }

    public  void setChosenColor(String chosenColor) {
        this.chosenColor = chosenColor;
        notifyChange();
    }

    public String getChosenColor() {
        return chosenColor;
    }

    public  String getDummyRefresh() {
        return dummyRefresh;
    }

    public  void setDummyRefresh(String dummyRefresh) {
        this.dummyRefresh = dummyRefresh;
        notifyChange();
    }

    public String getSizeText() {
        return sizeText;
    }

    public  void setSizeText(String sizeText) {
        this.sizeText = sizeText;
        notifyChange();
    }

    public boolean isShowRightCategoryImage() {
        return isShowRightCategoryImage;
    }

    public void setShowRightCategoryImage(boolean showRightCategoryImage) {
        isShowRightCategoryImage = showRightCategoryImage;
        notifyChange();
    }

    public Drawable getSelectedCategoryRight() {
        return selectedCategoryRight;
    }

    public void setSelectedCategoryRight(Drawable  selectedCategoryRight) {
        this.selectedCategoryRight = selectedCategoryRight;
        notifyChange();
    }

    @Override
    public void refreshAds() {
        if(imPub!=null)
        {
            HelperApplinova.manager().initImagePub(imPub,Campaign.KindAds.ImageTop);
        }
    }
}
