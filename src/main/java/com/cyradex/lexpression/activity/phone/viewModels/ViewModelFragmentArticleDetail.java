/*
 * Builds HTML for an article's title and description, colored to match night mode, and pushes the
 * text size and background color into the shared main view model. The constructor takes that main
 * view model from the activity and calls initText at once. initPopupMenu wires a three-item menu
 * on imCMenu: share, resize, and a night-mode toggle that saves the flag and reruns initText. Two
 * static binding adapters paint backgrounds, and one also recolors the element with id 'desc'
 * inside a WebView through JavaScript.
 */
package com.cyradex.lexpression.activity.phone.viewModels;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.google.android.gms.analytics.HitBuilders;
import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.interfaces.IViewModel;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.phone.activities.BaseActivity;
import com.cyradex.lexpression.activity.phone.activities.FullImageActivity;
import com.cyradex.lexpression.activity.utils.HelperApplinova;
import com.cyradex.lexpression.activity.utils.HelperDialog;
import com.cyradex.lexpression.activity.utils.HelperDisplay;
import com.cyradex.lexpression.activity.utils.HelperNavigation;
import com.cyradex.lexpression.activity.utils.Helpers;
import com.cyradex.lexpression.activity.utils.ParamsTag;

/**
 * View Model for FragmentArticleDetail
 * Uses Data Binding
 */
public class ViewModelFragmentArticleDetail extends BaseObservable implements IViewModel {
    private String titleHtml;
    private String descriptionComplete;
    private Article model;
    private BaseActivity activity;
    private boolean isNightMode;
    /**
     * genText compares against these exact strings case-sensitively, while setOnchageBackground
     * ignores case, so both constants must keep their current form.
     */
    private static final String whiteColor= "#FFFFFFFF";
    private static final String blackColor= "#FF000000";
    private ViewModelActivityMain mainViewModel;

    public ViewModelFragmentArticleDetail(BaseActivity activity ,Article model) {
        // The activity must already hold its main view model, since initText uses it immediately
        // and a null would throw.
        this.mainViewModel = activity.getCurrentViewModel();
        this.activity = activity;
        this.model=model;
        initText();
    }
    public void initText()
    {
        // The stored size string becomes the font size attribute; an empty string leaves the size
        // attribute out.
        String prog = Helpers.manager().getParam(ParamsTag.manager().getSeekProg());
        mainViewModel.setSizeText(prog);
        isNightMode=HelperApplinova.manager().getIsModeNight();
        // Text color is the inverse of the background: in day mode the text is black and the main
        // view model gets white.
        if(!isNightMode)
        {
            setDescriptionComplete(genText(model.getDescriptionComplete(),blackColor,prog));
            // Passing an empty prog means the title never carries a size attribute.
            setTitleHtml(genText(model.getTitleHtml(),blackColor,""));
            mainViewModel.setChosenColor(whiteColor);
        }else
        {
            setDescriptionComplete(genText(model.getDescriptionComplete(),whiteColor,prog));
            setTitleHtml(genText(model.getTitleHtml(),whiteColor,""));
            mainViewModel.setChosenColor(blackColor);
        }
    }
    /**
     * Any color other than blackColor yields "white". Example: genText("Hi", blackColor, "4")
     * gives <font id='desc'  size='4' color='black'>Hi</font>; text is inserted without escaping.
     */
    private String genText(String text ,String color,String prog)
    {
        String colorName = color.equals(blackColor)?"black":"white";
        return prog.isEmpty()?   "<font id='desc' color='"+colorName+"'>"+text+"</font>"
                            :"<font id='desc'  size='"+prog+ "' color='"+colorName+"'>"+text+"</font>";

    }
    public void initPopupMenu()
    {

        try {
            // If imCMenu is missing, setup fails with an exception caught below and the menu is
            // never wired.
            View imCMenu =  activity.findViewById(R.id.imCMenu);
            final PopupMenu popupMenu = new PopupMenu(activity, imCMenu);
            //adding options
            popupMenu.getMenu().add(0,1,0,activity.getString(R.string.popup_share));
            popupMenu.getMenu().add(0,2,0,activity.getString(R.string.popup_resize));
            // Reading the mode here makes the third item's label reflect the current state each
            // time the menu is built.
            isNightMode=HelperApplinova.manager().getIsModeNight();
             if(!isNightMode)
                 popupMenu.getMenu().add(0,3,0, activity.getString(R.string.popup_night_mode_disabled));
            else
                 popupMenu.getMenu().add(0,3,0, activity.getString(R.string.popup_night_mode_enabled));
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                switch(menuItem.getItemId()) {
                    case 1:
                        // For ads, the full description is shared in place of the link.
                        String link = model.isAds()? model.getDescriptionComplete():  model.getLink();
                        String description = model.getDescription().toString();
                        // Falls back to the plain text of the HTML description when the short
                        // description is empty.
                        if(description.isEmpty()) {
                            description = Html.fromHtml(model.getDescriptionComplete()).toString();
                        }
                        HelperNavigation.manager().shareDialog(link, description);
                        HelperApplinova.manager().getAnalytics().send(new HitBuilders.EventBuilder()
                                .setCategory("Shared Article")
                                .setLabel(model.getTitle().toString())
                                .setAction("Shared").build());
                        break;
                    case 2:
                        // Passes this view model, whose setSizeText forwards a new size to the
                        // main view model.
                        HelperDialog.manager().seekBarDialog(this);
                        break;
                    case 3:
                        // Flips the field: entering night mode sets brightness to 50, leaving it
                        // restores default brightness.
                        if (!isNightMode) {
                            menuItem.setTitle(activity.getString(R.string.popup_night_mode_enabled));
                            isNightMode = true;
                            HelperDisplay.manager().changeBrightness(50);
                        } else {
                            menuItem.setTitle(activity.getString(R.string.popup_night_mode_disabled));
                            isNightMode = false;
                            HelperDisplay.manager().toDefaultBrightness();
                        }
                        // Saved as the string "true" or "false"; initText then rebuilds both
                        // strings and resets the background color.
                        Helpers.manager().saveParam(ParamsTag.manager().getIsNightMode(), "" + isNightMode);
                        initText();
                        break;
                }
                // Returns true for every item, including unmatched ids, so the click is always
                // consumed.
                return true;
            });
            imCMenu.setOnClickListener(v ->{
                popupMenu.show();
            });
        }catch(Exception e)
        {
            e.printStackTrace();
        }

    }
    /*
   * Getters/Setters
   */
    public Article getModel() {
        return model;
    }

    public  void setModel(Article model) {
        this.model = model;
        notifyChange();
    }
    public  String getTitleHtml() {
        return titleHtml;
    }

    public  void setTitleHtml(String titleHtml) {
        this.titleHtml = titleHtml;
        notifyChange();
    }
    public  String getDescriptionComplete() {
        return descriptionComplete;
    }

    public  void setDescriptionComplete(String descriptionComplete) {
        this.descriptionComplete = descriptionComplete;
        notifyChange();
    }

    public ViewModelActivityMain getMainViewModel() {
        return mainViewModel;
    }

    @Override
    public void setIslistEmpty(boolean islistEmpty) {

    }

    @Override
    public void setSizeText(String sizeText) {
        // Forwarding keeps the size on the main view model, where both screens' bindings read it.
        mainViewModel.setSizeText(sizeText);
    }

    @Override
    public void updateView() {

    }

     /**
      * The color must parse with Color.parseColor or an IllegalArgumentException is thrown. Text
      * becomes white only on the black background; only a WebView gets recolored, targeting the
      * 'desc' id that genText writes. KitKat and later use evaluateJavascript, older versions a
      * javascript: URL.
      */
     @BindingAdapter("bind:onchageBackground")
    public static void setOnchageBackground(View v, String color) {
        v.setBackgroundColor(Color.parseColor(color));
         String colorText=color.equalsIgnoreCase(blackColor)?"white":"black";
        if(v instanceof WebView) {
            WebView webview =((WebView)v);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webview.evaluateJavascript("document.getElementById('desc').style.color = '" + colorText + "';", null);
            } else {
                webview.loadUrl("javascript:document.getElementById('desc').style.color = '"+colorText+"';");
            }
        }
    }
     @BindingAdapter("bind:onchageBackgroundTab")
    public static void setOnchageBackgroundTab(View v, String color) {
         // Ignores the color argument and always paints a fixed dark gray.
         v.setBackgroundColor(Color.parseColor("#1c1c1c"));
     }
    public void onFullImageView(View v)
    {
        // Opens the full image only for a non-null, non-empty URL, passing extras as "key@value"
        // strings.
        if(model.getImageUrl()!=null &&!model.getImageUrl().isEmpty())
        HelperNavigation.manager().startActivity(FullImageActivity.class,"urlImg@"+model.getImageUrl(),"isAds@"+model.isAds());
    }
    //re-applies the text when the HTML content has been processed
    class LoadListener {

        /**
         * The html argument is unused; initText rereads size and mode and rebuilds both strings
         * from the model.
         */
        public void processHTML(final String html)
        {
            initText();
        }
    }
}
