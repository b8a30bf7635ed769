/*
 * Gson model for a review tooltip: icon URL, title and body text.
 */
package com.samsung.ecomm.api.krypton;

import com.google.gson.annotations.SerializedName;

public class ReviewTooltipData {

    @SerializedName("icon_url")
    public String icon_url;

    @SerializedName("title")
    public String title;

    @SerializedName("body")
    public String body;
}
