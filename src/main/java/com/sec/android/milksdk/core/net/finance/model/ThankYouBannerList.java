package com.sec.android.milksdk.core.net.finance.model;

import java.util.List;

import ra.c_2;

/**
 * Wrapper for the banner list. The list itself may be null.
 */
public class ThankYouBannerList {
    @c_2("banners")
    public List<ThankYouBanner> banners;
}
