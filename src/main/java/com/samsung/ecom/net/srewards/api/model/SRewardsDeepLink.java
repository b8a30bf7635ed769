/*
 * Holds the url string of the deep link block in the rewards config result, null when the key is
 * missing.
 */
package com.samsung.ecom.net.srewards.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class SRewardsDeepLink implements OptionalAttribute{
    @SerializedName("url")
    @Optional
    private final String mUrl;

    public SRewardsDeepLink(String url){
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Gson builds instances through this, so an absent url stays null.
     */
    private SRewardsDeepLink() {
        this(null);
    }
}
