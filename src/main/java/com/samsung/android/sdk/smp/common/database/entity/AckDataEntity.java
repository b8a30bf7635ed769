/*
 * Immutable record of one request's acknowledgement state: request id, timestamp, failure count,
 * and error code and message, each set once by the constructor.
 */
package com.samsung.android.sdk.smp.common.database.entity;

public final class AckDataEntity {
    public final String mRequestId;
    public final long mTimestamp;
    public final long mFailCount;
    public final String mErrorCode;
    public final String mErrorMsg;

    public AckDataEntity(String requestId, long timestamp, long failCount, String errorCode, String errorMsg) {
        mRequestId = requestId;
        mTimestamp = timestamp;
        mFailCount = failCount;
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }
}
