package com.sec.android.milksdk.core.platform;

import analytics.Analytics;

/**
 * Provides the app's analytics to the parts that inject it.
 */
public class BaseAnalyticsHelperModule {

    public Analytics provideHelper() {
        return Analytics.getInstance();
    }
}
