// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// what the user did with an intercept (the invitation to a form).
package com.zalbetia.digital.mobilesdk;

import java.util.Locale;

public enum MDInterceptActionType {
    DISPLAYED,
    ACCEPTED,
    DECLINED,
    DEFERRED,
    CLOSED,
    TRIGGER_IN_APP_REVIEW;

    /** The action of that name in any letter case ("accepted", "triggerInAppReview"); null if none. */
    public static MDInterceptActionType fromString(String name) {
        if (name != null) {
            String key = name.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT);
            for (MDInterceptActionType type : values()) {
                if (type.name().equals(key)) {
                    return type;
                }
            }
        }
        return null;
    }
}
