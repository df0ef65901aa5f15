package com.cyradex.lexpression.activity.models;

/**
 * The ad a CustomImageViewPub holds (CustomImageViewPub.SetAds); no member is read yet.
 */
public class Ads {
}
