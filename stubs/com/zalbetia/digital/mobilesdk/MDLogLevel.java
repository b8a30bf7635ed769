// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// how much the SDK logs.
package com.zalbetia.digital.mobilesdk;

import java.util.Locale;

public enum MDLogLevel {
    OFF,
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG;

    /** The level of that name in any letter case; OFF for null or an unknown name. */
    public static MDLogLevel getMDLogLevelFromString(String name) {
        if (name != null) {
            for (MDLogLevel level : values()) {
                if (level.name().equals(name.toUpperCase(Locale.ROOT))) {
                    return level;
                }
            }
        }
        return OFF;
    }
}
