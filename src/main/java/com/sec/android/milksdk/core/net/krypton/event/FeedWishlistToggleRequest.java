package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;

/**
 * Used to request a device be toggled on/off the Wish List (Favorites MIOTs)
 * 
 */
@SuppressWarnings("PMD.ShortClassName")
public class FeedWishlistToggleRequest extends BaseRequestEvent {

    private String mSku;
    private String mDeckType;
    private String mAanalyticsOrigin;

    /**
     * @param sku            item
     * @param deckType       type
     * @param analyticsName  analytics
     */
    public FeedWishlistToggleRequest(String sku, String deckType, String analyticsName) {
        // Values are stored as given, including null; nothing is validated here.
        mSku = sku;
        mDeckType = deckType;
        mAanalyticsOrigin = analyticsName;

    }

    /**
     * @return analytics name (origin of request)
     */
    public String getAanalyticsOrigin() {
        return mAanalyticsOrigin;
    }

    /**
     * @return type
     */
    public String getDeckType() {
        return mDeckType;
    }

    /**
     * @return sku
     */
    public String getSku() {
        return mSku;
    }

    /**
     * @param origin analytics name (origin of request)
     */
    public void setAanalyticsOrigin(String origin) {
        // The only mutable field; sku and deck type stay as set in the constructor, while the
        // origin can be replaced later.
        mAanalyticsOrigin = origin;
    }
}
