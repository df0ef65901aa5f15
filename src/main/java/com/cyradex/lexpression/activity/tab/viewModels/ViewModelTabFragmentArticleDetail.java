/*
 * Holds one article page's model and builds the HTML strings that the layout binds for title and
 * full description, with font colour and size taken from saved params. The constructor and refresh
 * read those params; share, resize and night-mode actions change them or act on the article; every
 * rebuild ends in notifyChange so the bound views read the getters again.
 */
package com.cyradex.lexpression.activity.tab.viewModels;

import android.databinding.BaseObservable;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.cyradex.lexpression.activity.interfaces.IViewModel;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.phone.activities.FullImageActivity;
import com.cyradex.lexpression.activity.tab.activities.BaseTabActivity;
import com.cyradex.lexpression.activity.utils.HelperApplinova;
import com.cyradex.lexpression.activity.utils.HelperDialog;
import com.cyradex.lexpression.activity.utils.HelperDisplay;
import com.cyradex.lexpression.activity.utils.HelperNavigation;
import com.cyradex.lexpression.activity.utils.Helpers;
import com.cyradex.lexpression.activity.utils.ParamsTag;

/**
 * View model of FragmentTabArticleDetail (article and ads layouts). Unlike the phone, text size
 * and colours are held here, one per page, and the pager's quick actions act on the shown page.
 */
public class ViewModelTabFragmentArticleDetail extends BaseObservable implements IViewModel {
    private static final String whiteColor = "#FFFFFFFF";
    private static final String blackColor = "#FF000000";
    private Article model;
    private String titleHtml;
    private String descriptionComplete;
    /**
     * The saved text size, written into the description's font size attribute; an empty value
     * leaves the attribute out.
     */
    private String sizeText;
    /**
     * The page background as #AARRGGBB, set only in buildText.
     */
    private String chosenColor;
    private boolean isNightMode;

    public ViewModelTabFragmentArticleDetail(BaseTabActivity activity, Article model) {
        this.model = model;
        initText();
    }

    /**
     * Reads the saved text size and night mode, then rebuilds the text.
     */
    private void initText() {
        sizeText = Helpers.manager().getParam(ParamsTag.manager().getSeekProg());
        isNightMode = HelperApplinova.manager().getIsModeNight();
        buildText();
    }

    /**
     * Called when the page becomes the shown one: takes up settings changed on another page.
     */
    public void refresh() {
        // Rebuilds only when the saved size string or the night flag differs from what this page
        // last used, so an unchanged page keeps its built text.
        if (!Helpers.manager().getParam(ParamsTag.manager().getSeekProg()).equals(sizeText)
                || HelperApplinova.manager().getIsModeNight() != isNightMode) {
            initText();
        }
    }

    /**
     * Text colour is the opposite of the background: black on white by day, white on black at
     * night, as on the phone.
     */
    private void buildText() {
        String textColor = isNightMode ? "white" : "black";
        chosenColor = isNightMode ? blackColor : whiteColor;
        descriptionComplete = genText(model.getDescriptionComplete(), textColor, sizeText);
        // An empty prog drops the size attribute, so the title keeps its default size while only
        // the description follows the chosen size.
        titleHtml = genText(model.getTitleHtml(), textColor, "");
        notifyChange();
    }

    /**
     * For example, genText("Hi", "black", "3") gives <font id='desc'  size='3'
     * color='black'>Hi</font>; with prog "" the size attribute is absent.
     */
    private String genText(String text, String colorName, String prog) {
        return prog.isEmpty() ? "<font id='desc' color='" + colorName + "'>" + text + "</font>"
                : "<font id='desc'  size='" + prog + "' color='" + colorName + "'>" + text + "</font>";
    }

    public void share() {
        // An ad article carries its target link in descriptionComplete, so that text is shared in
        // place of link.
        String link = model.isAds() ? model.getDescriptionComplete() : model.getLink();
        HelperNavigation.manager().shareDialog(link, model.getDescription().toString());
        HelperApplinova.manager().getAnalytics().send(new HitBuilders.EventBuilder()
                .setCategory("Shared Article")
                .setLabel(model.getTitle().toString())
                .setAction("Shared").build());
    }

    public void resizeText() {
        HelperDialog.manager().seekBarDialog(this);
    }

    public void switchNightMode() {
        // Flips the saved flag rather than this page's field, so the toggle follows the global
        // state even if this page has not refreshed.
        isNightMode = !HelperApplinova.manager().getIsModeNight();
        if (isNightMode) {
            HelperDisplay.manager().changeBrightness(50);
        } else {
            HelperDisplay.manager().toDefaultBrightness();
        }
        // Saved as "true" or "false", which getIsModeNight parses; other pages take up the change
        // in refresh.
        Helpers.manager().saveParam(ParamsTag.manager().getIsNightMode(), "" + isNightMode);
        buildText();
    }

    public void onFullImageView(View v) {
        if (model.getImageUrl() != null && !model.getImageUrl().isEmpty())
            HelperNavigation.manager().startActivity(FullImageActivity.class, "urlImg@" + model.getImageUrl(), "isAds@" + model.isAds());
    }

    public Article getModel() {
        return model;
    }

    public String getTitleHtml() {
        return titleHtml;
    }

    public String getDescriptionComplete() {
        return descriptionComplete;
    }

    public String getChosenColor() {
        return chosenColor;
    }

    @Override
    public void setSizeText(String sizeText) {
        // Only this page is rebuilt here; the other pages compare against the saved param when
        // they become the shown page.
        this.sizeText = sizeText;
        buildText();
    }

    @Override
    public void updateView() {

    }

    @Override
    public void setIslistEmpty(boolean isListEmpty) {

    }
}
