package com.sec.android.milksdk.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

import com.sec.android.milksdk.core.platform.EventBusHolder;

/**
 * The installed app's version, read from the package manager: its code (for the push version
 * range) and its name (sent with feed requests and in the ecom agent strings), and the device
 * facts those strings carry.
 */
public class AppVersionUtil {

    /** whether the device runs Android 4.4 (KitKat) or later */
    public static final boolean atLeastKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    private static String sVersionName;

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

    /** the version code of the app the SDK runs in, or 0 before the SDK has its context */
    public static int getVersionCode() {
        return getVersionCode(EventBusHolder.getInstance().getContext());
    }

    /** the version name of the app the SDK runs in, or null before the SDK has its context */
    public static String getAppVersion() {
        PackageInfo info = getPackageInfo(EventBusHolder.getInstance().getContext());
        return info == null ? null : info.versionName;
    }

    /**
     * whether this version of the app may offer the residual trade-in: its version code is at
     * least the configuration's {@code rt_min_version_code} (0 when not configured)
     */
    public static boolean isRtAvailable() {
        return getVersionCode() >= config.ConfigStore.getInstance().getInt("rt_min_version_code", 0);
    }

    /** Reads the version name of the app the context belongs to. */
    public static void init(Context context) {
        PackageInfo info = getPackageInfo(context);
        sVersionName = info == null || info.versionName == null ? "" : info.versionName;
    }

    /** the version name read by init ("" before init or when it can't be read) */
    public static String getVersionName() {
        return sVersionName == null ? "" : sVersionName;
    }

    /** the name of the mobile network operator, or null without telephony */
    public static String getCarrier(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? null : telephony.getNetworkOperatorName();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** the device's product name */
    public static String getProductType() {
        return Build.PRODUCT;
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** the pixels of the density-independent size on this device's screen */
    public static int dpToPx(int dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }
}
