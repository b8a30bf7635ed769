/*
 * Static helpers that read device and locale data for request parameters and cache each value in a
 * static field under the Util class lock, so later calls return the first value read.
 * CommonAPITask reads and fills several of these fields directly with the same lock.
 */
package com.sybebex.app.signin.sasdk.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class Util {
    public static String sAndroidID;
    public static String sBuildModel;
    public static String sCompetitorDevice;
    public static String sCountryCode;
    public static String sDeviceOS;
    public static String sDevicePhysicalAddress;
    public static String sLanguageCode;
    public static String sLocale;
    public static String sManufacturer;

    /**
     * Throws so that the class is used only through its static members.
     */
    public Util() {
        throw new IllegalStateException("Util class can not be instantiated");
    }

    @SuppressLint({"HardwareIds"})
    public static synchronized String getAndroidID(Context context) {
        synchronized (Util.class) {
            // A null result from Settings is not cached, so the next call queries again.
            if (sAndroidID != null) {
                return sAndroidID;
            }
            sAndroidID = Settings.Secure.getString(context.getContentResolver(), "android_id");
            return sAndroidID;
        }
    }

    public static synchronized String getCountryCode(Context context) {
        synchronized (Util.class) {
            if (sCountryCode != null) {
                return sCountryCode;
            }
            sCountryCode = ((TelephonyManager) context.getSystemService("phone")).getNetworkCountryIso();
            // Mapping null to an empty string makes the value cacheable; that empty result is then
            // kept for the life of the process.
            if (sCountryCode == null) {
                sCountryCode = "";
            }
            SDKLog.i("Util", "countryCode : " + sCountryCode);
            return sCountryCode;
        }
    }

    public static synchronized String getLocale() {
        synchronized (Util.class) {
            if (sLocale != null) {
                return sLocale;
            }
            sLocale = Locale.getDefault().toString();
            SDKLog.i("Util", "LangCodeBefore : ".concat(String.valueOf(sLocale)));
            // Keeps the language and region part; for example "zh_CN_#Hans" becomes "zh_CN", while
            // "en_US" is unchanged.
            if (sLocale != null && sLocale.length() > 5) {
                sLocale = sLocale.substring(0, 5);
            }
            SDKLog.i("Util", "LangCodeAfter : ".concat(String.valueOf(sLocale)));
            return sLocale;
        }
    }

    /**
     * Not cached: reads the SupportStandAlone boolean from the meta-data of the stand-alone client
     * package, and yields false when the package is missing, has no meta-data or lacks the key.
     */
    public static boolean getSupportStandAloneFromMetaData(Context context) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo("com.sybebex.app.signin", PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            SDKLog.i("Util", "Stand alone client package is not installed");
        }
        boolean supportStandAlone = false;
        if (!(applicationInfo == null || applicationInfo.metaData == null)) {
            supportStandAlone = applicationInfo.metaData.getBoolean("SupportStandAlone", false);
        }
        SDKLog.i("Util", "getSupportStandAloneFromMetaData : " + supportStandAlone);
        return supportStandAlone;
    }
}
