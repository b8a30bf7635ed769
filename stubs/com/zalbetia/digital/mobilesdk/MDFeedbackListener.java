// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// told of each submitted feedback.
package com.zalbetia.digital.mobilesdk;

public abstract class MDFeedbackListener {
    public void onFeedbackSubmitted(MDFeedbackListenerData data) {
    }
}
