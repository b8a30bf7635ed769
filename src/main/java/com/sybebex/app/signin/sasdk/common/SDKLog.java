package com.sybebex.app.signin.sasdk.common;

import android.util.Log;

/**
 * The sign-in SDK's log: every message goes to the Android log under the SDK's prefix and the
 * caller's tag.
 */
public final class SDKLog {
    private static final String PREFIX = "[SA_SDK]";

    private SDKLog() {
    }

    public static void i(String tag, String message) {
        Log.i(PREFIX + tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(PREFIX + tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(PREFIX + tag, message, throwable);
    }
}
