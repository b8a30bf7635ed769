package com.zendevia.analyticsevents

/**
 * An event the SDK reports to the host app's analytics.
 */
interface AnalyticsEvent
