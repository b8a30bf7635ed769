// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// the look of the SDK's forms.
package com.zalbetia.digital.mobilesdk;

import java.util.Locale;

public enum MDAppearanceMode {
    LIGHT,
    DARK,
    SYSTEM;

    /** The mode of that name in any letter case; SYSTEM for null or an unknown name. */
    public static MDAppearanceMode fromString(String name) {
        if (name != null) {
            for (MDAppearanceMode mode : values()) {
                if (mode.name().equals(name.toUpperCase(Locale.ROOT))) {
                    return mode;
                }
            }
        }
        return SYSTEM;
    }
}
