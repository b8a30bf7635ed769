package com.samsung.sdkcontentservices.analytics;

import com.samsung.sdkcontentservices.CoreApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One analytics event with its properties, handed to the app's handler by trackEvent().
 */
public class AnalyticsHandler {
    IAnalyticsHandler targetAnalyticsHandler;

    private final String event;
    private final Map<String, String> properties = new LinkedHashMap<>();

    public AnalyticsHandler(String event) {
        this.event = event;
        CoreApplication.INJECTOR.inject(this);
    }

    /** Adds a property; a value that is no string (an error code) is kept as its text. */
    public AnalyticsHandler addProperty(String key, Object value) {
        properties.put(key, value == null ? null : String.valueOf(value));
        return this;
    }

    public void trackEvent() {
        if (targetAnalyticsHandler != null) {
            targetAnalyticsHandler.trackEvent(event, new LinkedHashMap<>(properties));
        }
    }
}
