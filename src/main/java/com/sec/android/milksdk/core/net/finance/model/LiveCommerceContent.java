/*
 * Holds a live-commerce page title and its three stream sections (vod, live and live_now), each
 * read by Gson from its own JSON key.
 */
package com.sec.android.milksdk.core.net.finance.model;

import com.google.gson.annotations.SerializedName;

public class LiveCommerceContent {

    @SerializedName("page_title")
    public String pageTitle;

    @SerializedName("vod")
    public LiveCommerceContentSection vod;

    @SerializedName("live")
    public LiveCommerceContentSection live;

    @SerializedName("live_now")
    public LiveCommerceContentSection liveNow;

    /**
     * Prints the title, vod and live; the liveNow section is not part of the output.
     */
    @Override
    public String toString() {
        return "LiveCommerceContent{" +
                "pageTitle='" + pageTitle + '\'' +
                ", vod=" + vod +
                ", live=" + live +
                '}';
    }
}
