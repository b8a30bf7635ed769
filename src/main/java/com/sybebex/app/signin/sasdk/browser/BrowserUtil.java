/*
 * Chooses between a Custom Tab and a plain ACTION_VIEW browser for opening a URL, and checks
 * whether candidate browser packages are installed and enabled. createBrowser asks
 * getAvailableBrowserName for the first custom-tab candidate that is installed, enabled and listed
 * in the shared static sUsableBrowsers. If none qualifies, or the device manufacturer is on a
 * fixed list, it builds a StandAloneBrowser; otherwise it builds a CustomTabBrowser. Each browser
 * then works out its own target package in its constructor. sUsableBrowsers is never assigned in
 * this class, and while it is null every lookup returns an empty string, so createBrowser builds a
 * StandAloneBrowser.
 */
package com.sybebex.app.signin.sasdk.browser;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.common.SDKLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BrowserUtil {

    private static final String TAG = BrowserUtil.class.getSimpleName();

    /**
     * Order sets priority: getAvailableBrowserName returns the first entry that qualifies, so
     * earlier packages win.
     */
    public static final List<String> PACKAGE_NAMES_FOR_CUSTOM_TAB_BROWSERS = Arrays.asList(
            "com.sec.android.app.sbrowser",
            "com.android.chrome",
            "org.mozilla.firefox");

    /**
     * Candidates that StandAloneBrowser tries first, with the same first-match rule; the list
     * begins with the three custom-tab candidates.
     */
    public static final List<String> PACKAGE_NAMES_FOR_STAND_ALONE_BROWSERS = Arrays.asList(
            "com.sec.android.app.sbrowser",
            "com.android.chrome",
            "org.mozilla.firefox",
            "com.tencent.mobileqq",
            "com.UCMobile",
            "sogou.mobile.explorer",
            "com.qihoo.browser",
            "com.android.browser",
            "com.vivo.browser",
            "com.brave.browser",
            "com.microsoft.emmx");

    /**
     * Allow-list shared by all callers. A package is picked only if it is installed, enabled and
     * contained here, so a null or empty list means nothing qualifies.
     */
    public static ArrayList<String> sUsableBrowsers = null;

    /**
     * Creates the browser with Custom Tab or StandAlone.
     *
     * @param context
     * @param activity
     * @param bundle headers passed to the browser, may be null
     * @return browser - CustomTabBrowser or StandAloneBrowser
     */
    public static BaseBrowser createBrowser(@NonNull Context context, @NonNull Activity activity, Bundle bundle) {
        /* Find proper browser to use - Custom Tab or ACTION_VIEW intent */
        BaseBrowser browser;

        String targetPackageName = getAvailableBrowserName(context, PACKAGE_NAMES_FOR_CUSTOM_TAB_BROWSERS);

        // An empty result here means no custom-tab candidate passed the installed, enabled and
        // allow-list checks.
        boolean isCustomTabNotAvailable = (TextUtils.isEmpty(targetPackageName));
        boolean isChinaModel;

        synchronized (BrowserUtil.class) {
            // The comparison ignores case, so "xiaomi" and "Xiaomi" both match. Devices from these
            // manufacturers get a StandAloneBrowser even when a custom-tab browser qualifies.
            if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")
                    || Build.MANUFACTURER.equalsIgnoreCase("OPPO")
                    || Build.MANUFACTURER.equalsIgnoreCase("vivo")
                    || Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")
                    || Build.MANUFACTURER.equalsIgnoreCase("Meizu")
                    || Build.MANUFACTURER.equalsIgnoreCase("TCL")
                    || Build.MANUFACTURER.equalsIgnoreCase("OnePlus")
                    || Build.MANUFACTURER.equalsIgnoreCase("HONOR")) {
                isChinaModel = true;
            } else {
                isChinaModel = false;
            }
        }

        SDKLog.i(TAG, "createBrowser - isCustomTabNotAvailable ? " + isCustomTabNotAvailable + ", isChinaManufacturer ? " + isChinaModel);

        // Example: a manufacturer not on the list with the second custom-tab candidate qualifying
        // gives isChinaModel false and a non-empty name, so a CustomTabBrowser is built.
        if (isChinaModel || isCustomTabNotAvailable) {
            browser = new StandAloneBrowser(context, activity, bundle);
        } else {
            browser = new CustomTabBrowser(context, activity, bundle);

            MetaManager.getInstance();
        }

        return browser;
    }

    /* Return the browser package name if it is usable else return an empty string */
    public static String getAvailableBrowserName(Context context, List<String> packageNamesFilter) {
        for (String packageName : packageNamesFilter) {
            // The installed check runs before the allow-list check, so PackageManager is queried
            // for every candidate up to the match, even ones sUsableBrowsers would reject.
            if (isAvailableBrowserInstalledAndEnabled(context, packageName)) {
                if (sUsableBrowsers != null && sUsableBrowsers.contains(packageName)) {
                    return packageName;
                }
            }
        }
        return "";
    }

    /* Checks if a browser is available in the device and FWK DB */
    public static boolean isAvailableBrowserInstalledAndEnabled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean isEnabled = false;

        try {
            // Flags 0 only test that the package exists; NameNotFoundException means it is not
            // installed or not visible to this app.
            packageManager.getPackageInfo(packageName, 0);
            SDKLog.i(TAG, packageName + " exist.");
        } catch (PackageManager.NameNotFoundException e) {
            SDKLog.i(TAG, packageName + " doesn't exist");
            return false;
        }

        int settingValue = context.getPackageManager().getApplicationEnabledSetting(packageName);

        // DEFAULT means the manifest state applies and is treated as enabled; any disabled state
        // returns false.
        if (settingValue == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                || settingValue == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            isEnabled = true;
        }

        SDKLog.i(TAG, "isAvailableBrowserInstalledAndEnabled ? " + isEnabled);
        return isEnabled;
    }
}
