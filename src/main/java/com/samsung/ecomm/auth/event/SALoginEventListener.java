/*
 * Callbacks through which the Samsung account login flow reports its outcome to a caller.
 */
package com.samsung.ecomm.auth.event;

public interface SALoginEventListener {
    void onEventSuccessCallback(String mAccountDetails);

    void onEventFailureCallback(String error);

    void onIntentCancelledOrOtherWise();
}
