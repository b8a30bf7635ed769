/*
 * Answers static questions about the device and the host app for the rest of the SDK: package
 * state, screen and fold type, notification settings, locale, network type, power and data-saver
 * modes, and whether the build may run in the current country. Country handling chains
 * getSystemProperty, which reads system properties by reflection, into getCountryIsoCode and isCN,
 * and isSupportCountryCode combines isCN with the Samsung floating-feature check. Several methods
 * catch their own failures and return a fallback such as false, -1, null or na, while
 * getSystemProperty and isNotiSettingOptionDisabled declare checked exceptions instead.
 */
package com.samsung.android.sdk.smp.common.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.android.sdk.smp.common.exception.InternalException$IllegalPushChannelException;

import java.lang.reflect.Method;
import java.util.Locale;

public final class DeviceInfoUtil {
    private static final String TAG = "DeviceInfoUtil";

    public static boolean isAppDisabled(Context context) {
        // Defaults to false, so a failed lookup is reported as enabled.
        boolean isAppDisabled = false;
        try {
            ApplicationInfo appInfo = PackageManagerUtil.getApplicationInfo(context, 0, context.getPackageName());
            isAppDisabled = !appInfo.enabled;
        } catch (Exception e) {
            SmpLog.e(TAG, "isAppDisabled error. " + e.toString());
        }
        return isAppDisabled;
    }

    public static boolean isSamsungPushService(Context context) {
        if (context != null) {
            String packageName = context.getPackageName();
            // Compares the running app's own package name, so this is true only inside that
            // package; a null context gives false.
            return "com.sec.spp.push".equals(packageName);
        } else {
            return false;
        }
    }

    public static boolean isPkgInstalled(Context context, String packageName) {
        try {
            PackageInfo packageInfo = PackageManagerUtil.getPackageInfo(context, 0, packageName);
            // A package that is not found surfaces as an exception and ends as false.
            if (packageInfo != null) {
                return true;
            }
        } catch (Exception e) {
            SmpLog.e(TAG, "isPkgInstalled error. " + e.toString());
        }

        return false;
    }

    public static String getContentsType(Context context) {
        // Fold devices get type2 before screen size is looked at.
        if (isFoldDevice()) {
            SmpLog.i(TAG, "isFoldDevice : true, contents type : type2");
            return "type2";
        }

        Resources resources = context.getResources();
        // A smallestScreenWidthDp of 600 or more, e.g. a 600dp tablet, gives type2; a 360dp phone
        // gives type1.
        if (resources.getConfiguration().smallestScreenWidthDp >= 600) {
            return "type2";
        }

        return "type1";
    }

    public static boolean isNotiSettingOptionDisabled(Context context, String channelId) throws InternalException$IllegalPushChannelException {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return false;
        }

        // Blocking all of the app's notifications wins over any channel setting, so it is checked
        // before the channel.
        if (notificationManager.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            return true;
        }

        // With no channel id only the app-wide setting counts.
        if (TextUtils.isEmpty(channelId)) {
            return false;
        }

        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
        // An unknown channel id is an error rather than a disabled result, so callers must create
        // the channel first.
        if (notificationChannel == null) {
            SmpLog.e(TAG, "channel not created : " + channelId);
            throw new InternalException$IllegalPushChannelException();
        }

        return notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE;
    }

    public static boolean isArabicStyleLanguage() {
        Locale curLocale = Locale.getDefault();
        if (curLocale != null) {
            // Judges direction from the first character of the default locale's display name,
            // which is written in that same locale, so an Arabic locale gives RIGHT_TO_LEFT_ARABIC
            // and a Hebrew one RIGHT_TO_LEFT, both returning true.
            byte language = Character.getDirectionality(curLocale.getDisplayName().charAt(0));
            return language == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                    || language == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
        }

        return false;
    }

    public static String getLocale() {
        Locale locale = Locale.getDefault();
        // Joins language and country with an underscore, e.g. en_US; a locale with no country
        // gives en_.
        return locale.getLanguage().trim() + "_" + locale.getCountry().trim();
    }

    public static boolean isDataSaverMode(Context context) {
        boolean isOn = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the ENABLED status counts; an app whitelisted under data saver reports off.
        if (connectivityManager != null && connectivityManager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
            isOn = true;
            SmpLog.i(TAG, "data saver mode on");
        }
        return isOn;
    }

    @SuppressLint("MissingPermission")
    public static String getNetworkConnectionValue(Context context) {
        // Each early exit returns na, so callers see one value for no permission, no service, no
        // active network or no capabilities.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            SmpLog.w(TAG, "Need permission ACCESS_NETWORK_STATE");
            return "na";
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            SmpLog.e(TAG, "ConnectivityManager is null");
            return "na";
        }

        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            SmpLog.e(TAG, "Network is null");
            return "na";
        }

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            SmpLog.e(TAG, "NetworkCapabilities is null");
            return "na";
        }

        // Transports are tested in a fixed order, so a network with both ethernet and wifi reports
        // eth.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "eth";
        }

        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }

        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return "bt";
        }

        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            // Starts as UNKNOWN so a missing READ_PHONE_STATE permission or telephony service
            // falls through to mobile.
            int dataNetworkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                SmpLog.w(TAG, "Need permission READ_PHONE_STATE");
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    SmpLog.e(TAG, "TelephonyManager is null");
                } else {
                    dataNetworkType = telephonyManager.getDataNetworkType();
                }
            }

            if (dataNetworkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                return "mobile";
            }
            // Known cellular types are reported as their numeric code, e.g. NETWORK_TYPE_LTE
            // becomes 13.
            return Integer.toString(dataNetworkType);
        }

        // Any transport not tested above gives na.
        return "na";
    }

    public static boolean isPowerSaveMode(Context context) {
        boolean isOn = false;

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null && powerManager.isPowerSaveMode()) {
            isOn = true;
        }

        if (isOn) {
            SmpLog.i(TAG, "power save mode on");
        }

        return isOn;
    }

    public static int getTargetSdkVersion(Context context) {
        // -1 signals a null context or a failed lookup.
        int targetSdkVersion = -1;

        try {
            if (context != null) {
                ApplicationInfo applicationInfo = PackageManagerUtil.getPackageInfo(context, 0, context.getPackageName()).applicationInfo;
                targetSdkVersion = applicationInfo.targetSdkVersion;
                SmpLog.i(TAG, "target version : " + targetSdkVersion);
            }
        } catch (Exception e) {
            SmpLog.e(TAG, e.getMessage());
        }
        return targetSdkVersion;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isNotificationVisible(int id, Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] activeNotificationArray = notificationManager.getActiveNotifications();

        boolean isVisible = false;
        // Matches on id alone, ignoring the notification tag, and stops at the first match.
        for (StatusBarNotification statusBarNotification : activeNotificationArray) {
            if (statusBarNotification.getId() == id) {
                isVisible = true;
                break;
            }
        }

        SmpLog.i(TAG, "notification(" + id + ") visible : " + isVisible);
        return isVisible;
    }

    public static Bundle getMetaData(Context context, String metaDataTag) {
        // metaDataTag is used as the package name to look up, not as a meta-data key.
        if (TextUtils.isEmpty(metaDataTag)) {
            SmpLog.w(TAG, "fail to get metadata. package is null");
            return null;
        }

        Bundle metaData = null;
        try {
            ApplicationInfo appInfo = PackageManagerUtil.getApplicationInfo(context, PackageManager.GET_META_DATA, metaDataTag);
            // The result is null when the package has no meta-data or the lookup fails.
            metaData = appInfo.metaData;
        } catch (Exception e) {
            SmpLog.w(TAG, "fail to get metadata. " + e.toString());
        }
        return metaData;
    }

    public static String getSystemProperty(String key) throws Exception {
        // SystemProperties is reached by reflection; its get method is static, so the class object
        // passed to invoke is ignored. Reflection failures propagate to the caller.
        Class<?> systemProperty = Class.forName("android.os.SystemProperties");
        Method systemProperty_get = systemProperty.getMethod("get", String.class);

        return (String) systemProperty_get.invoke(systemProperty, key);
    }

    public static boolean isCN() {
        String countryIso = getCountryIsoCode();
        // Accepts both the three-letter and the two-letter form of the code.
        return "CHN".equals(countryIso) || "CN".equals(countryIso);
    }

    public static String getCountryIsoCode() {
        try {
            String countryCode = getSystemProperty("ro.csc.countryiso_code");
            // Trims surrounding whitespace; a null value passes through unchanged, and any
            // reflection failure also yields null.
            if (!TextUtils.isEmpty(countryCode)) {
                countryCode = countryCode.trim();
            }
            return countryCode;

        } catch (Exception e) {
            SmpLog.w(TAG, "get country iso code fail. " + e.toString());
            return null;
        }
    }

    public static boolean isSupportCountryCode() {
        // 'c': build for China only, 'g': build for outside China, anything else: all areas
        char countryType = "allArea".charAt(0);
        if (countryType == 'c') {
            return isCN();
        } else if (countryType == 'g') {
            // In the outside-China branch a device with the force activation feature is allowed
            // even in China; without it, China is rejected.
            if (hasSppForceActivationFeature()) {
                return true;
            } else {
                if (isCN()) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    public static boolean hasSppForceActivationFeature() {
        try {
            SemFloatingFeature semFloatingFeature = SemFloatingFeature.getInstance();

            String sppActiveFeature = semFloatingFeature.getString("SEC_FLOATING_FEATURE_SMP_CONFIG_SPP_ACTIVATION_MODE");
            if (!TextUtils.isEmpty(sppActiveFeature)) {
                SmpLog.i(TAG, "spp activation feature : " + sppActiveFeature);
            }
            return "force_activation_mode".equals(sppActiveFeature);
        } catch (Exception | Error e) {
            return false;
        }
    }

    public static boolean isFoldDevice() {
        try {
            SemFloatingFeature semFloatingFeature = SemFloatingFeature.getInstance();
            // Either flag marks the device as foldable; any failure reads as not foldable.
            return semFloatingFeature.getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD") ||
                    semFloatingFeature.getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_WM_CONTROLS_DISPLAY_SWITCH");
        } catch (Exception | Error e) {
            SmpLog.w(TAG, "Fail to fetch fold feature. " + e.toString());
            return false;
        }
    }

    // true for wear or VST devices, or devices not made by Samsung
    public static boolean isOnlySupportGeneralPush(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH) ||
                context.getPackageManager().hasSystemFeature("com.samsung.feature.device_category_vst") ||
                !"samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
