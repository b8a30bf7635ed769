package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;
import com.sec.android.milksdk.core.platform.BaseResponseEvent;

/**
 * Response for FeedWishlistGetRequest
 */
public class FeedWishlistGetResponse extends BaseResponseEvent {

    private boolean mIsOnWishlist;
    private String mDeckType;

    /**
     * @param request     event
     * @param isOnWishlist if item is on wish list
     * @param deckType    deck type 
     */
    public FeedWishlistGetResponse(BaseRequestEvent request, boolean isOnWishlist, String deckType) {
        // The request goes to the base class; deck type is also kept here, so getDeckType needs no
        // request lookup.
        super(request);
        mIsOnWishlist = isOnWishlist;
        mDeckType = deckType;
    }

    /**
     * @return type
     */
    public String getDeckType() {
        return mDeckType;
    }

    /**
     * @return if item is on wishlist
     */
    public boolean getIsOnWishlist() {
        return mIsOnWishlist;
    }
}
