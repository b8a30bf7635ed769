// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// what happened to an intercept.
package com.zalbetia.digital.mobilesdk;

public class MDInterceptListenerData {
    private final long timestamp;
    private final String engagementId;
    private final MDEngagementType engagementType;
    private final String reason;
    private final MDAppearanceMode interceptAppearanceSet;
    private final MDAppearanceMode interceptAppearanceDisplay;

    public MDInterceptListenerData(long timestamp, String engagementId, MDEngagementType engagementType,
            String reason, MDAppearanceMode interceptAppearanceSet, MDAppearanceMode interceptAppearanceDisplay) {
        this.timestamp = timestamp;
        this.engagementId = engagementId;
        this.engagementType = engagementType;
        this.reason = reason;
        this.interceptAppearanceSet = interceptAppearanceSet;
        this.interceptAppearanceDisplay = interceptAppearanceDisplay;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEngagementId() {
        return engagementId;
    }

    public MDEngagementType getEngagementType() {
        return engagementType;
    }

    public String getReason() {
        return reason;
    }

    public MDAppearanceMode getInterceptAppearanceSet() {
        return interceptAppearanceSet;
    }

    public MDAppearanceMode getInterceptAppearanceDisplay() {
        return interceptAppearanceDisplay;
    }
}
