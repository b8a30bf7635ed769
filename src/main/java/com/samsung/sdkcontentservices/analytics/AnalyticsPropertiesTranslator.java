package com.samsung.sdkcontentservices.analytics;

import android.content.Context;

import java.util.Map;

import analytics.AnalyticsMediator;

/**
 * Hands the content services' analytics events on to the app's analytics, with their properties.
 */
public class AnalyticsPropertiesTranslator implements IAnalyticsHandler {

    /** for the content services, which make their handler from its class */
    public AnalyticsPropertiesTranslator() {
    }

    public AnalyticsPropertiesTranslator(Context context) {
    }

    @Override
    public void trackEvent(String event, Map<String, String> properties) {
        AnalyticsMediator.getInstance().trackEvent(event, properties);
    }
}
