// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// told what happens to the intercepts; each method does nothing unless overridden.
package com.zalbetia.digital.mobilesdk;

public abstract class MDInterceptListener {
    public void onInterceptDisplayed(MDInterceptListenerData data) {
    }

    public void onInterceptAccepted(MDInterceptListenerData data) {
    }

    public void onInterceptDeclined(MDInterceptListenerData data) {
    }

    public void onInterceptDeferred(MDInterceptListenerData data) {
    }

    public void onInterceptClosed(MDInterceptListenerData data) {
    }

    public void onInterceptTriggerInAppReview(MDInterceptListenerData data) {
    }
}
