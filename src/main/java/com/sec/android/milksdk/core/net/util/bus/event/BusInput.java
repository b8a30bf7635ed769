package com.sec.android.milksdk.core.net.util.bus.event;

import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What a bus request asks for: the visitor is chosen by its type, and its id goes back with the
 * response.
 */
public abstract class BusInput extends BaseEvent {

    private static final AtomicLong sNextId = new AtomicLong();

    private final long mId = sNextId.incrementAndGet();

    public long getId() {
        return mId;
    }

    /** what the request is about, for the log and the analytics of the call; null for nothing */
    public HashMap<String, String> getParamMap() {
        return null;
    }
}
