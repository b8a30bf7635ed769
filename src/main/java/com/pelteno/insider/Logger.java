package com.pelteno.insider;

import android.util.Log;

/** Writes the SDK's log lines to logcat while debug mode is on. */
final class Logger {
    private static final String TAG = "Insider";

    private Logger() {
    }

    static void log(LogMessage message, int level, Object... values) {
        if (Config.debugMode) {
            Log.println(level, TAG, message.format(values));
        }
    }
}
