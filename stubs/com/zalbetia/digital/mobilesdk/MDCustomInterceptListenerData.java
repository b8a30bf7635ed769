// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// an engagement whose targeting passed, for the app to show its own intercept.
package com.zalbetia.digital.mobilesdk;

public class MDCustomInterceptListenerData {
    private final String engagementId;
    private final long formPreloadTimestamp;
    private final MDEngagementType engagementType;
    private final MDCustomInterceptPayload customInterceptPayload;
    private final long targetingEvaluationTimestamp;

    public MDCustomInterceptListenerData(String engagementId, long formPreloadTimestamp,
            MDEngagementType engagementType, MDCustomInterceptPayload customInterceptPayload,
            long targetingEvaluationTimestamp) {
        this.engagementId = engagementId;
        this.formPreloadTimestamp = formPreloadTimestamp;
        this.engagementType = engagementType;
        this.customInterceptPayload = customInterceptPayload;
        this.targetingEvaluationTimestamp = targetingEvaluationTimestamp;
    }

    public String getEngagementId() {
        return engagementId;
    }

    public long getFormPreloadTimestamp() {
        return formPreloadTimestamp;
    }

    public MDEngagementType getEngagementType() {
        return engagementType;
    }

    public MDCustomInterceptPayload getCustomInterceptPayload() {
        return customInterceptPayload;
    }

    public long getTargetingEvaluationTimestamp() {
        return targetingEvaluationTimestamp;
    }
}
