package com.sec.android.milksdk.core.net.finance.model;

import ra.c_2;

/**
 * Groups the vod, live and live-now stream sections under one page title. Any section may be null.
 */
public class LiveCommerceContent {

    @c_2("page_title")
    public String pageTitle;

    @c_2("vod")
    public LiveCommerceContentSection vod;

    @c_2("live")
    public LiveCommerceContentSection live;

    @c_2("live_now")
    public LiveCommerceContentSection liveNow;

    @Override
    public String toString() {
        return "LiveCommerceContent{" +
                "pageTitle='" + pageTitle + '\'' +
                ", vod=" + vod +
                ", live=" + live +
                '}';
    }
}
