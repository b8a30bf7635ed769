/*
 * Reads the server's base URL from the application's manifest meta-data and builds the session
 * start, session stop and message-center endpoints from it; it also holds the process-wide debug
 * flag, which InsiderCore sets at init.
 */
package com.pelteno.insider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The SDK's settings. The server's base URL is the application's meta-data
 * {@code com.pelteno.insider.SERVER_URL} (a URL ending in a slash).
 */
final class Config {
    static final String SERVER_URL_KEY = "com.pelteno.insider.SERVER_URL";
    /**
     * Set by InsiderCore.init from the app's debuggable flag; volatile so the executor thread sees
     * the value written on the init thread.
     */
    static volatile boolean debugMode;

    private Config() {
    }

    /**
     * Returns null when the app has no meta-data bundle, when the key is absent, or when the
     * package lookup fails.
     */
    static String serverUrl(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(SERVER_URL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The path is appended straight to the base, so a base of .../api/ gives
     * .../api/session/start.
     */
    static String sessionStartUrl(Context context) {
        return serverUrl(context) + "session/start";
    }

    static String sessionStopUrl(Context context) {
        return serverUrl(context) + "session/stop";
    }

    static String messageCenterUrl(Context context) {
        return serverUrl(context) + "message-center";
    }
}
