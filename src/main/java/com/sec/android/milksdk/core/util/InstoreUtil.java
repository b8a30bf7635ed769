package com.sec.android.milksdk.core.util;

import com.samsung.ecomm.api.krypton.InstoreInfo;

import environment.AppEnvironment;

/**
 * The in-store (endless aisle) mode: whether the app runs on a store's device, and the store it
 * serves once its configuration has been read.
 */
public class InstoreUtil {

    private static volatile InstoreInfo sInstoreInfo;

    public static boolean isInstoreMode() {
        return AppEnvironment.getInstance().isEndlessAisle();
    }

    /** whether the in-store configuration is read at start: on the devices in in-store mode */
    public static boolean isInstoreEnabled() {
        return isInstoreMode();
    }

    /** the store the device serves, or null before its configuration is known */
    public static InstoreInfo getInstoreInfo() {
        return sInstoreInfo;
    }

    public static void setInstoreInfo(InstoreInfo instoreInfo) {
        sInstoreInfo = instoreInfo;
    }
}
