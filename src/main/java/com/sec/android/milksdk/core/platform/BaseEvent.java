package com.sec.android.milksdk.core.platform;

/**
 * An event on the SDK's bus. Components register for events by class, and an event's name is
 * its class name, so dispatch goes by the exact class of the event posted. The optional tag says
 * where the event comes from or what it belongs to (a request's tag goes on to its response).
 */
public class BaseEvent {

    protected Object mTag;
    private String mDetail;
    private final long mTimestamp = System.currentTimeMillis();

    public BaseEvent() {
    }

    public BaseEvent(String tag) {
        mTag = tag;
    }

    public BaseEvent(String tag, String detail) {
        mTag = tag;
        mDetail = detail;
    }

    /** the name components register the event under: its class name */
    public String getName() {
        return getClass().getName();
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public String getDetail() {
        return mDetail;
    }

    /** when the event was made, in milliseconds since the epoch */
    public long getEventTime() {
        return mTimestamp;
    }
}
