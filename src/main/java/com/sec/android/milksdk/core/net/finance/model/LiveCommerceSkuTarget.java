package com.sec.android.milksdk.core.net.finance.model;

import ra.c_2;

/**
 * Navigation target. When no catalog product exists, preload() accepts either of these fields.
 */
public class LiveCommerceSkuTarget {

    @c_2("deeplink")
    public String deeplink;

    @c_2("url")
    public String url;

}
