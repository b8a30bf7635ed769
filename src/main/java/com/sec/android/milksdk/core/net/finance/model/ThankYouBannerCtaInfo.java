/*
 * Pairs a call-to-action text with the URL it targets, both read by Gson and null when absent.
 */
package com.sec.android.milksdk.core.net.finance.model;

import com.google.gson.annotations.SerializedName;

public class ThankYouBannerCtaInfo {
    @SerializedName("text")
    public String text;

    @SerializedName("target_url")
    public String targetUrl;
}
