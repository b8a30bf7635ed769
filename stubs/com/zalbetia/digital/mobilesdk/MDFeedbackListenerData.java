// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// a submitted feedback form.
package com.zalbetia.digital.mobilesdk;

public class MDFeedbackListenerData {
    private final long timestamp;
    private final String engagementId;
    private final String feedbackClientCorrelationId;
    private final String feedbackPayload;

    public MDFeedbackListenerData(long timestamp, String engagementId, String feedbackClientCorrelationId,
            String feedbackPayload) {
        this.timestamp = timestamp;
        this.engagementId = engagementId;
        this.feedbackClientCorrelationId = feedbackClientCorrelationId;
        this.feedbackPayload = feedbackPayload;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEngagementId() {
        return engagementId;
    }

    public String getFeedbackClientCorrelationId() {
        return feedbackClientCorrelationId;
    }

    public String getFeedbackPayload() {
        return feedbackPayload;
    }
}
