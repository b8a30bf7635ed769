package com.samsung.sdkcontentservices.analytics;

import java.util.Map;

/** Receives the content services' analytics events. */
public interface IAnalyticsHandler {
    void trackEvent(String event, Map<String, String> properties);
}
