/*
 * Holds the deeplink and the URL that a live-commerce item can point to; either may be null.
 */
package com.sec.android.milksdk.core.net.finance.model;

import com.google.gson.annotations.SerializedName;

public class LiveCommerceSkuTarget {

    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("url")
    public String url;

}
