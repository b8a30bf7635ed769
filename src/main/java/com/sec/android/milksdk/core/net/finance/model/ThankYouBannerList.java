/*
 * Wraps the banners JSON array as a list of banners; the list is null when the key is absent.
 */
package com.sec.android.milksdk.core.net.finance.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ThankYouBannerList {
    @SerializedName("banners")
    public List<ThankYouBanner> banners;
}
