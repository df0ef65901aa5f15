package com.cyradex.lexpression.activity.models;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.text.Html;
import android.text.Spanned;

import com.orm.SugarRecord;

/**
 * An article of a feed, stored by Sugar ORM (table ARTICLE, columns named from the fields).
 * category holds a MenuItem.MenuItemGroup name; pubDate is in ms. Bindings watch it through
 * Observable: a change is signalled with field id 0.
 */
public class Article extends SugarRecord implements Observable {

    // transient: Sugar 1.4 keeps transient (and static) fields out of the table.
    private transient PropertyChangeRegistry callbacks;

    private String sid;
    private String title;
    private String titleHtml;
    private String description;
    private String descriptionComplete;
    private String imageUrl;
    private String link;
    private String category;
    private boolean ads;
    private boolean favoris;
    private long pubDate;

    public Article() {
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks == null) {
            callbacks = new PropertyChangeRegistry();
        }
        callbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    public synchronized void notifyChange() {
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, 0, null);
        }
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * The stored title text read as HTML; never null.
     */
    public Spanned getTitle() {
        return Html.fromHtml(title == null ? "" : title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleHtml() {
        return titleHtml;
    }

    public void setTitleHtml(String titleHtml) {
        this.titleHtml = titleHtml;
    }

    /**
     * The stored short description read as HTML; never null.
     */
    public Spanned getDescription() {
        return Html.fromHtml(description == null ? "" : description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionComplete() {
        return descriptionComplete;
    }

    public void setDescriptionComplete(String descriptionComplete) {
        this.descriptionComplete = descriptionComplete;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isAds() {
        return ads;
    }

    public void setAds(boolean ads) {
        this.ads = ads;
    }

    public boolean isFavoris() {
        return favoris;
    }

    public void setFavoris(boolean favoris) {
        this.favoris = favoris;
        notifyChange();
    }

    public long getPubDate() {
        return pubDate;
    }

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
    }
}
