/*
 * Looks up package and application info for a named package, choosing the call form by API level.
 * From API 33 the int flags are wrapped with PackageInfoFlags.of or ApplicationInfoFlags.of; below
 * that the int overload is used, and NameNotFoundException reaches the caller.
 */
package com.samsung.android.sdk.smp.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PackageManagerUtil {
    public static PackageInfo getPackageInfo(Context context, int flags, String packageName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // Both branches take the same flags; only the way they reach PackageManager differs, so
        // callers need no version check.
        if (Build.VERSION.SDK_INT >= 33) {
            return pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
        }
        return pm.getPackageInfo(packageName, flags);
    }

    public static ApplicationInfo getApplicationInfo(Context context, int flags, String targetPackageName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        if (Build.VERSION.SDK_INT >= 33) {
            return pm.getApplicationInfo(targetPackageName, PackageManager.ApplicationInfoFlags.of(flags));
        }
        return pm.getApplicationInfo(targetPackageName, flags);
    }
}
