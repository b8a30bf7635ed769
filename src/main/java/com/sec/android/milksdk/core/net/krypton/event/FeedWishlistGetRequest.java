package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;

/**
 * Used to get wishlist (favorites) status for a device
 */
public class FeedWishlistGetRequest extends BaseRequestEvent {

    /**
     * Both values are fixed at construction; there are no setters, and null is stored as given.
     */
    private String mSku;
    private String mDeckType;

    /**
     * Constructor
     * 
     * @param sku       to get
     * @param deckType  deck type
     */
    public FeedWishlistGetRequest(String sku, String deckType) {
        mSku = sku;
        mDeckType = deckType;
    }

    /**
     * @return deckType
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
}
