package com.sec.android.milksdk.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sec.android.milksdk.core.platform.EventBusHolder;

/**
 * The installed app's version, read from the package manager: its code (for the push version
 * range) and its name (sent with feed requests).
 */
public class AppVersionUtil {

    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** the version code, or 0 when it can't be read */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** the version name of the app the SDK runs in, or null before the SDK has its context */
    public static String getAppVersion() {
        PackageInfo info = getPackageInfo(EventBusHolder.getInstance().getContext());
        return info == null ? null : info.versionName;
    }
}
