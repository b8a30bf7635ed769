package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;
import com.sec.android.milksdk.core.platform.BaseResponseEvent;

/**
 * Response for FeedWishlistToggleRequest
 * 
 */
public class FeedWishlistToggleResponse extends BaseResponseEvent {

    private boolean mSuccess;
    private boolean mIsAdd;
    private String mDeckType;

    /**
     * @param request       event
     * @param wasAdded      if was added
     * @param success       is Success
     * @param deckType      type of deck
     */
    public FeedWishlistToggleResponse(BaseRequestEvent request, boolean wasAdded, boolean success, String deckType) {
        // Argument order is wasAdded then success, while fields are assigned success first;
        // swapping the two booleans still compiles.
        super(request);
        mSuccess = success;
        mIsAdd = wasAdded;
        mDeckType = deckType;
    }

    /**
     * @return deck type
     */
    public String getDeckType() {
        return mDeckType;
    }

    /**
     * @return if was added
     */
    public boolean getIsAdd() {
        // Reports the direction of the toggle as passed in, independent of getSuccess.
        return mIsAdd;
    }

    /**
     * @return is success
     */
    public boolean getSuccess() {
        return mSuccess;
    }
}
