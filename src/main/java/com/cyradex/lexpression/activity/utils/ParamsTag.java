/*
 * Gives the fixed preference key for each stored setting, so every caller of Helpers.getParam and
 * saveParam uses one spelling; each getter returns a literal and the singleton holds no state.
 */
package com.cyradex.lexpression.activity.utils;

/**
 * The keys of the stored params (Helpers.getParam / saveParam).
 */
public class ParamsTag {

    private static ParamsTag instance;

    public static synchronized ParamsTag manager() {
        if (instance == null) {
            instance = new ParamsTag();
        }
        return instance;
    }

    public String getRegId() {
        return "regId";
    }

    public String getIsTutorialRunned() {
        return "isTutorialRunned";
    }

    public String getAdsResponse() {
        return "adsResponse";
    }

    public String getWebVersionState() {
        return "webVersionState";
    }

    public String getNbArticles() {
        return "nbArticles";
    }

    /**
     * Holds the text size from HelperDialog's seek bar, 1 to 7, stored as text.
     */
    public String getSeekProg() {
        return "seekProg";
    }

    public String getIsNightMode() {
        return "isNightMode";
    }
}
