// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// told what happens to the forms; each method does nothing unless overridden.
package com.zalbetia.digital.mobilesdk;

public abstract class MDFormListener {
    public void onFormSubmitted(MDFormListenerData data) {
    }

    public void onFormDismissed(MDFormListenerData data) {
    }

    public void onFormClosed(MDFormListenerData data) {
    }

    public void onFormDisplayed(MDFormListenerData data) {
    }

    public void onFormLinkSelected(MDFormListenerData data) {
    }

    public void onFormThankYouPrompt(MDFormListenerData data) {
    }

    public void onCodeFormReady(MDFormListenerData data) {
    }
}
