package com.sec.android.milksdk.core.platform;

/**
 * The answer to a request on the bus, carrying the request's transaction id.
 */
public class BaseResponseEvent extends BaseEvent {

    private final long mTransactionId;

    public BaseResponseEvent(long transactionId) {
        mTransactionId = transactionId;
    }

    public BaseResponseEvent(BaseRequestEvent request) {
        this(request.getTransactionId());
    }

    public long getTransactionId() {
        return mTransactionId;
    }
}
