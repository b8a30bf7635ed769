// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// the texts of an intercept that the app draws itself.
package com.zalbetia.digital.mobilesdk;

public class MDCustomInterceptPayload {
    private final String titleText;
    private final String subtitleText;
    private final String provideFeedbackText;
    private final String declineText;
    private final String deferText;

    public MDCustomInterceptPayload(String titleText, String subtitleText, String provideFeedbackText,
            String declineText, String deferText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.provideFeedbackText = provideFeedbackText;
        this.declineText = declineText;
        this.deferText = deferText;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getProvideFeedbackText() {
        return provideFeedbackText;
    }

    public String getDeclineText() {
        return declineText;
    }

    public String getDeferText() {
        return deferText;
    }
}
