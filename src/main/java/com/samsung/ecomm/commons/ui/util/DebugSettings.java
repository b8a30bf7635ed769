package com.samsung.ecomm.commons.ui.util;

/**
 * Whether the native screens' debug settings are on (the app turns them off when it starts).
 */
public class DebugSettings {

    private static boolean sEnabled;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }
}
