/*
 * Base for analytics events: a subclass builds a string map of parameters and hands it to
 * setParams, and send passes the event to CLFlurryAgentHelper.recordEvent.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class BaseEvent {

    private final String eventName;
    private final String version;
    private final int count;
    protected Map mParams;

    public BaseEvent(String eventName) {
        this(eventName, null);
    }

    public BaseEvent(String eventName, String version) {
        this.eventName = eventName;
        this.version = version;
        count = 1;
    }

    public int getCount() {
        return 1;
    }

    protected String getNameWithPrefix() {
        return eventName;
    }

    protected Map getParams() {
        return mParams;
    }

    /**
     * Returns a fresh map holding only ver; an event built with a null version gets a
     * NullPointerException here.
     */
    protected final Map newBasicParams() {
        Map map = new HashMap();
        String v = version;
        Objects.requireNonNull(v, "mVersion can't be null");
        map.put("ver", v);
        return map;
    }

    public final void send() {
        CLFlurryAgentHelper.recordEvent(this);
    }

    /**
     * Null-valued keys are collected first and removed afterwards, since removing while iterating
     * the entry set would throw. The given map itself is kept, so {ver=1, size=null} becomes
     * {ver=1}, and a map left empty leaves mParams null. A non-String key or value throws
     * ClassCastException.
     */
    protected void setParams(Map params) {
        if (params == null) {
            return;
        }
        Collection collection = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (value == null) {
                collection.add(key);
            }
        }
        for (String key : (Collection<String>) collection) {
            params.remove(key);
        }
        if (!params.isEmpty()) {
            mParams = params;
            return;
        }
        mParams = null;
    }
}
