package com.sec.android.milksdk.core.net.userdata.model;

import java.util.List;

/**
 * Data the app hands to the database helpers.
 */
public class UserDataRecentlyViewed {

    private String recentlyViewedPrice;
    private String recentlyViewedProductSku;
    private Long recentlyViewedTimeStamp;

    public String getRecentlyViewedPrice() {
        return recentlyViewedPrice;
    }

    public void setRecentlyViewedPrice(String recentlyViewedPrice) {
        this.recentlyViewedPrice = recentlyViewedPrice;
    }

    public String getRecentlyViewedProductSku() {
        return recentlyViewedProductSku;
    }

    public void setRecentlyViewedProductSku(String recentlyViewedProductSku) {
        this.recentlyViewedProductSku = recentlyViewedProductSku;
    }

    public Long getRecentlyViewedTimeStamp() {
        return recentlyViewedTimeStamp;
    }

    public void setRecentlyViewedTimeStamp(Long recentlyViewedTimeStamp) {
        this.recentlyViewedTimeStamp = recentlyViewedTimeStamp;
    }

}
