// Stand-in for the marketing SDK's notification priorities (payload key adb_n_priority).
package com.adobe.marketing.mobile.notificationbuilder;

import java.util.HashMap;
import java.util.Map;

public enum NotificationPriority {
    PRIORITY_MIN("PRIORITY_MIN", -2),
    PRIORITY_LOW("PRIORITY_LOW", -1),
    PRIORITY_DEFAULT("PRIORITY_DEFAULT", 0),
    PRIORITY_HIGH("PRIORITY_HIGH", 1),
    PRIORITY_MAX("PRIORITY_MAX", 2);

    /** By the NotificationCompat priority value. */
    public static final Map<Integer, NotificationPriority> mapByValue = new HashMap<>();

    static {
        for (NotificationPriority priority : values()) {
            mapByValue.put(priority.value, priority);
        }
    }

    public final String stringValue;
    public final int value;

    NotificationPriority(String stringValue, int value) {
        this.stringValue = stringValue;
        this.value = value;
    }

    public String getStringValue() {
        return stringValue;
    }

    static NotificationPriority fromString(String text) {
        for (NotificationPriority priority : values()) {
            if (priority.stringValue.equals(text)) {
                return priority;
            }
        }
        return PRIORITY_DEFAULT;
    }
}
