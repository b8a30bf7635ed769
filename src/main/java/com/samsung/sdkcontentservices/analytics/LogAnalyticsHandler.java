package com.samsung.sdkcontentservices.analytics;

import com.samsung.sdkcontentservices.utils.Logger;

import java.util.Map;

/** Writes each analytics event to the log (when the app names no other handler). */
public class LogAnalyticsHandler implements IAnalyticsHandler {
    @Override
    public void trackEvent(String event, Map<String, String> properties) {
        Logger.d("analytics " + event + " " + properties);
    }
}
