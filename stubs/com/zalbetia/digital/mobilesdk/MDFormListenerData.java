// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// what happened to a form.
package com.zalbetia.digital.mobilesdk;

public class MDFormListenerData {
    private final long timestamp;
    private final String engagementId;
    private final MDFormTriggerType formTriggerType;
    private final String url;
    private final Boolean isBlocked;
    private final String formLocaleSet;
    private final String formLocaleDisplay;
    private final MDAppearanceMode formHeaderAppearanceSet;
    private final MDAppearanceMode formHeaderAppearanceDisplay;

    public MDFormListenerData(long timestamp, String engagementId, MDFormTriggerType formTriggerType, String url,
            Boolean isBlocked, String formLocaleSet, String formLocaleDisplay,
            MDAppearanceMode formHeaderAppearanceSet, MDAppearanceMode formHeaderAppearanceDisplay) {
        this.timestamp = timestamp;
        this.engagementId = engagementId;
        this.formTriggerType = formTriggerType;
        this.url = url;
        this.isBlocked = isBlocked;
        this.formLocaleSet = formLocaleSet;
        this.formLocaleDisplay = formLocaleDisplay;
        this.formHeaderAppearanceSet = formHeaderAppearanceSet;
        this.formHeaderAppearanceDisplay = formHeaderAppearanceDisplay;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEngagementId() {
        return engagementId;
    }

    public MDFormTriggerType getFormTriggerType() {
        return formTriggerType;
    }

    public String getUrl() {
        return url;
    }

    public Boolean isBlocked() {
        return isBlocked;
    }

    public String getFormLocaleSet() {
        return formLocaleSet;
    }

    public String getFormLocaleDisplay() {
        return formLocaleDisplay;
    }

    public MDAppearanceMode getFormHeaderAppearanceSet() {
        return formHeaderAppearanceSet;
    }

    public MDAppearanceMode getFormHeaderAppearanceDisplay() {
        return formHeaderAppearanceDisplay;
    }
}
