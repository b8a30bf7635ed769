/*
 * Forwards the analytics module's log calls unchanged to the library's Log. The long names are for
 * plain messages, and the short w and e forms are for warnings and errors that carry a throwable.
 */
package com.renvivel.uma.log;

import com.renvivel.common.utility.Log;

/**
 * The usage-analytics module's log calls, written through the library's log.
 */
public final class Log2 {
    private Log2() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * The only debug form that also logs a throwable.
     */
    public static void debug(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
