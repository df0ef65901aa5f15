package com.cyradex.lexpression.activity.models;

import java.util.List;

/**
 * The site's ads.json: {"campaigns":[...]} (read by Gson).
 */
public class AdsResponse {

    private List<Campaign> campaigns;

    public List<Campaign> getCampaigns() {
        return campaigns;
    }
}
