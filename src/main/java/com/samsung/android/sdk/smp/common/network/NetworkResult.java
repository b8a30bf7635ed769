/*
 * Immutable outcome of a network call: a success flag, a code that is either an HTTP status or an
 * internal error code, and an optional message.
 */
package com.samsung.android.sdk.smp.common.network;

public final class NetworkResult {
    public final int mResponseCode;
    public final String mResponseMsg;
    public final boolean mIsSuccess;

    /**
     * Leaves the message null. The other constructor takes the same values in a different order.
     */
    public NetworkResult(boolean isSuccess, int responseCode) {
        mIsSuccess = isSuccess;
        mResponseCode = responseCode;
        mResponseMsg = null;
    }

    public NetworkResult(int responseCode, String responseMsg, boolean isSuccess) {
        mIsSuccess = isSuccess;
        mResponseCode = responseCode;
        mResponseMsg = responseMsg;
    }
}
