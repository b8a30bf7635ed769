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
}
