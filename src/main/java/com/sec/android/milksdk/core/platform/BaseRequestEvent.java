package com.sec.android.milksdk.core.platform;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A request on the bus: each carries a transaction id of its own, which its response repeats.
 */
public class BaseRequestEvent extends BaseEvent {

    private static final AtomicLong sNextTransactionId = new AtomicLong();

    private final long mTransactionId = sNextTransactionId.incrementAndGet();

    public BaseRequestEvent() {
    }

    public long getTransactionId() {
        return mTransactionId;
    }
}
