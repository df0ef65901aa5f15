/*
 * Builds the site's addresses by appending fixed paths to the base URL string resource, which is
 * read through the current Activity on every call, so Helpers.init must have run first.
 */
package com.cyradex.lexpression.activity.utils;

import android.net.Uri;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.models.MenuItem;

/**
 * The site's addresses, all under R.string.base_url.
 */
public class HelperLinks {

    private static HelperLinks instance;

    public static synchronized HelperLinks manager() {
        if (instance == null) {
            instance = new HelperLinks();
        }
        return instance;
    }

    public String getApplinova() {
        return Helpers.manager().getContext().getString(R.string.base_url);
    }

    public String getFeedUrl(MenuItem.MenuItemGroup group) {
        // The base is joined with no separator, so it needs its own trailing slash; group alaune
        // gives base + "rss/alaune.xml".
        return getApplinova() + "rss/" + group.name() + ".xml";
    }

    public String getAdsUrl() {
        return getApplinova() + "ads.json";
    }

    public String getVersionUrl() {
        return getApplinova() + "version.txt";
    }

    public String getRegisterUrl(String regId) {
        // Uri.encode keeps characters such as '&' or '=' in the id from breaking the query.
        return getApplinova() + "register?id=" + Uri.encode(regId);
    }
}
