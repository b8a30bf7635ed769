package com.samsung.android.feature;

/**
 * Stand-in for Samsung's system API com.samsung.android.feature.SemFloatingFeature (the device's
 * "floating feature" configuration, present only on Samsung firmware). This device has no such
 * configuration: every feature reads as unset ("" and false).
 */
public class SemFloatingFeature {
    private static final SemFloatingFeature INSTANCE = new SemFloatingFeature();

    public static SemFloatingFeature getInstance() {
        return INSTANCE;
    }

    public String getString(String tag) {
        return "";
    }

    public boolean getBoolean(String tag) {
        return false;
    }
}
