package ic;

import android.content.Context;
import android.os.Build;

import com.sybebex.app.signin.sasdk.common.Util;

/** The device's description in the sign-in SDK's service parameters, from the SDK's Util. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getCountryCode(Context context) {
        return Util.getCountryCode(context);
    }

    public static String getDeviceModelId() {
        return Build.MODEL;
    }

    /** The Android ID that Util read last (Util.getAndroidID reads it). */
    public static String getDeviceUniqueId() {
        return Util.sAndroidID;
    }

    public static String getDevicePhysicalAddress() {
        return "ANID:" + Util.sAndroidID;
    }

    public static String getDeviceOsVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** "Y" on a device of another maker than Samsung. */
    public static String getCompetitorDeviceFlag() {
        return "Samsung".equalsIgnoreCase(Build.MANUFACTURER) ? "N" : "Y";
    }

    public static String getDeviceInfoPrefix() {
        return Build.MANUFACTURER;
    }

    public static String getLocale() {
        return Util.getLocale();
    }
}
