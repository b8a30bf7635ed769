// Stand-in for the marketing SDK's event types (the hub routes events by type and source).
package com.adobe.marketing.mobile;

/**
 * Only some of the SDK's event types are defined here.
 */
public final class EventType {
    public static final String HUB = "com.adobe.eventType.hub";
    public static final String CONFIGURATION = "com.adobe.eventType.configuration";
    public static final String GENERIC_LIFECYCLE = "com.adobe.eventType.generic.lifecycle";
    public static final String LIFECYCLE = "com.adobe.eventType.lifecycle";
    public static final String EDGE = "com.adobe.eventType.edge";
    public static final String EDGE_IDENTITY = "com.adobe.eventType.edgeIdentity";
    public static final String EDGE_CONSENT = "com.adobe.eventType.edgeConsent";
    public static final String OPTIMIZE = "com.adobe.eventType.optimize";
    public static final String USERPROFILE = "com.adobe.eventType.userProfile";
    public static final String CAMPAIGN = "com.adobe.eventType.campaign";
    public static final String ASSURANCE = "com.adobe.eventType.assurance";
    public static final String WILDCARD = "com.adobe.eventType._wildcard_";

    private EventType() {
    }
}
