/*
 * One footer link under reward history, a title and its URL.
 */
package com.samsung.ecom.net.referralapi.model;

import com.google.gson.annotations.SerializedName;

public class RewardHistoryFooter {
    @SerializedName("title")
    public String title;

    @SerializedName("URL")
    public String url;
}
