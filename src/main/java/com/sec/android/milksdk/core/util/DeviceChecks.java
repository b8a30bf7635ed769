package com.sec.android.milksdk.core.util;

import android.os.Build;

/**
 * What the app needs to know of the device it runs on.
 */
public final class DeviceChecks {

    private DeviceChecks() {
    }

    /** whether the device is made by Samsung */
    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** whether the device is a tablet (its smallest width is 600 dp or more) */
    public static boolean isTablet() {
        return android.content.res.Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
