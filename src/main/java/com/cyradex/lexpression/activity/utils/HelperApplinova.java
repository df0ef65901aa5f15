package com.cyradex.lexpression.activity.utils;

import android.graphics.BitmapFactory;
import android.util.Log;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.customViews.CustomImageViewPub;
import com.cyradex.lexpression.activity.models.AdsResponse;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.models.Campaign;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The app's rules on its stored data: articles, ads, version state, tutorial and night mode.
 */
public class HelperApplinova {

    /** Non-favourite articles kept per category; older ones are deleted. */
    static final int MAX_ARTICLES_PER_CATEGORY = 100;

    private static HelperApplinova instance;

    private Tracker tracker;

    public static synchronized HelperApplinova manager() {
        if (instance == null) {
            instance = new HelperApplinova();
        }
        return instance;
    }

    public synchronized Tracker getAnalytics() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(Helpers.manager().getContext())
                    .newTracker(Helpers.manager().getContext().getString(R.string.analytics_tracking_id));
        }
        return tracker;
    }

    public boolean getIsModeNight() {
        return Boolean.parseBoolean(Helpers.manager().getParam(ParamsTag.manager().getIsNightMode()));
    }

    public boolean isTutorialRunned() {
        return !Helpers.manager().getParam(ParamsTag.manager().getIsTutorialRunned()).isEmpty();
    }

    /**
     * The articles of group, newest first; for favoris the favourite articles of every group.
     */
    public List<Article> getArticlesByCategory(MenuItem.MenuItemGroup group) {
        if (group == MenuItem.MenuItemGroup.favoris) {
            return Article.find(Article.class, "favoris = ?", new String[]{"1"}, null, "pub_date DESC", null);
        }
        return Article.find(Article.class, "category = ?", new String[]{group.name()}, null, "pub_date DESC", null);
    }

    /**
     * Deletes all articles, the downloaded files and the params (the registration id stays, it may
     * have been saved on this launch). The caller sets the params it needs afterwards.
     */
    public void clearApplicationData() {
        Article.deleteAll(Article.class);
        File[] files = Helpers.manager().getContext().getFilesDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        String regId = Helpers.manager().getParam(ParamsTag.manager().getRegId());
        Helpers.manager().getParams().edit().clear().commit();
        Helpers.manager().saveParam(ParamsTag.manager().getRegId(), regId);
    }

    /**
     * Keeps at most MAX_ARTICLES_PER_CATEGORY non-favourite articles in each category, deleting
     * the oldest; favourites always stay.
     */
    public void deleteReordsIfTheyExeed() {
        for (MenuItem.MenuItemGroup group : MenuItem.MenuItemGroup.values()) {
            List<Article> articles = Article.find(Article.class, "category = ? and favoris = ?",
                    new String[]{group.name(), "0"}, null, "pub_date DESC", null);
            if (articles.size() > MAX_ARTICLES_PER_CATEGORY) {
                Article.deleteInTx(articles.subList(MAX_ARTICLES_PER_CATEGORY, articles.size()));
            }
        }
    }

    /**
     * Fetches the site's version state ("state[;message]") and stores it under
     * ParamsTag.getWebVersionState(). When the fetch fails the stored state stays. Returns the
     * stored state. Call it off the main thread.
     */
    public String getAppWebVersionState() {
        try {
            String state = HttpRequest.manager().get(HelperLinks.manager().getVersionUrl()).trim();
            Helpers.manager().saveParam(ParamsTag.manager().getWebVersionState(), state);
        } catch (IOException e) {
            Log.e("HelperApplinova", "version state: " + e);
        }
        return Helpers.manager().getParam(ParamsTag.manager().getWebVersionState());
    }

    /**
     * False only when the state before ';' is "expired" (any case); "" (never fetched) is valid.
     */
    public boolean isValideVersion(String webVersionState) {
        return !webVersionState.split(";")[0].trim().equalsIgnoreCase("expired");
    }

    /**
     * Shows on view the stored image of kind for the first stored campaign (GIFs animated), with
     * the campaign link for a tap. Nothing happens without a view, campaign or stored image.
     */
    public void initImagePub(CustomImageViewPub view, Campaign.KindAds kind) {
        if (view == null) {
            return;
        }
        AdsResponse response = new Gson().fromJson(
                Helpers.manager().getParam(ParamsTag.manager().getAdsResponse()), AdsResponse.class);
        if (response == null || response.getCampaigns() == null || response.getCampaigns().isEmpty()) {
            return;
        }
        Campaign campaign = response.getCampaigns().get(0);
        String path = Helpers.manager().getParam(kind.name() + campaign.getName());
        if (path.isEmpty()) {
            return;
        }
        view.SetAdsUrl(campaign.getLink());
        view.setTag(kind.name());
        if (path.toLowerCase().endsWith(".gif")) {
            try (InputStream stream = new FileInputStream(path)) {
                view.playGif(stream, path);
            } catch (IOException e) {
                Log.e("HelperApplinova", "ad image: " + e);
            }
        } else {
            view.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }
}
