// Stand-in for the marketing SDK's event sources.
package com.adobe.marketing.mobile;

/**
 * Only some of the SDK's event sources are defined here.
 */
public final class EventSource {
    public static final String REQUEST_CONTENT = "com.adobe.eventSource.requestContent";
    public static final String RESPONSE_CONTENT = "com.adobe.eventSource.responseContent";
    public static final String REQUEST_IDENTITY = "com.adobe.eventSource.requestIdentity";
    public static final String RESPONSE_IDENTITY = "com.adobe.eventSource.responseIdentity";
    public static final String SHARED_STATE = "com.adobe.eventSource.sharedState";
    public static final String PERSONALIZATION_DECISIONS = "personalization:decisions";
    public static final String CONTENT_COMPLETE = "com.adobe.eventSource.contentComplete";
    public static final String WILDCARD = "com.adobe.eventSource._wildcard_";

    private EventSource() {
    }
}
