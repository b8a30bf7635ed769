package com.sec.android.milksdk.core.net.finance.model;

import ra.c_2;

/**
 * One call-to-action label with its target URL. Either one may be null.
 */
public class ThankYouBannerCtaInfo {
    @c_2("text")
    public String text;

    @c_2("target_url")
    public String targetUrl;
}
