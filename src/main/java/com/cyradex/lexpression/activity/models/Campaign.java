package com.cyradex.lexpression.activity.models;

/**
 * One ad campaign of the site's ads.json (read by Gson). The image fields are paths relative
 * to R.string.base_url.
 */
public class Campaign {

    private String name;
    private String link;
    private String imageSplash;
    private String imageTop;
    private String imageBottom;
    private String imageOther;
    private String offlineImage;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getImageSplash() {
        return imageSplash;
    }

    public String getImageTop() {
        return imageTop;
    }

    public String getImageBottom() {
        return imageBottom;
    }

    public String getImageOther() {
        return imageOther;
    }

    public String getOfflineImage() {
        return offlineImage;
    }

    /**
     * The image kinds of a campaign. name() + campaign name is the param key of the downloaded
     * image's local path, so the spelling matters.
     */
    public enum KindAds {
        ImageSplash,
        ImageTop,
        ImageBottom,
        ImageOther,
        OfflineImage
    }
}
