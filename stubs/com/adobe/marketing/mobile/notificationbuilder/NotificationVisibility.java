// Stand-in for the marketing SDK's notification visibilities (payload key adb_n_visibility).
package com.adobe.marketing.mobile.notificationbuilder;

import java.util.HashMap;
import java.util.Map;

public enum NotificationVisibility {
    VISIBILITY_SECRET("VISIBILITY_SECRET", -1),
    VISIBILITY_PRIVATE("VISIBILITY_PRIVATE", 0),
    VISIBILITY_PUBLIC("VISIBILITY_PUBLIC", 1);

    /** By the NotificationCompat visibility value. */
    public static final Map<Integer, NotificationVisibility> mapValue = new HashMap<>();

    static {
        for (NotificationVisibility visibility : values()) {
            mapValue.put(visibility.value, visibility);
        }
    }

    public final String stringValue;
    public final int value;

    NotificationVisibility(String stringValue, int value) {
        this.stringValue = stringValue;
        this.value = value;
    }

    public String getStringValue() {
        return stringValue;
    }

    static NotificationVisibility fromString(String text) {
        for (NotificationVisibility visibility : values()) {
            if (visibility.stringValue.equals(text)) {
                return visibility;
            }
        }
        return VISIBILITY_PRIVATE;
    }
}
