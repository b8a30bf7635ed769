/*
 * Writes messages to Android's log under one tag, filtered by a process-wide minimum level held in
 * sLogLevel. The v, d, i, w and e entry points each pass their level to print. print drops
 * anything below the minimum, joins the arguments and picks the matching Log call, and setLogLevel
 * changes the minimum for all later calls.
 */
package com.samsung.sdkcontentservices.utils;

import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Logger class is used for internal debugging/logging purpose
 */
public class Logger {

    public static final String TAG = "SDKCS";

    public static final int LOG_LEVEL_VERBOSE = 0;

    public static final int LOG_LEVEL_DEBUG = 1;

    public static final int LOG_LEVEL_INFO = 2;

    public static final int LOG_LEVEL_WARNING = 3;

    public static final int LOG_LEVEL_ERROR = 4;

    /**
     * Starts at verbose, so every level is printed until setLogLevel raises the minimum.
     */
    protected static int sLogLevel = LOG_LEVEL_VERBOSE;

    public static void d(String... args) {
        print(LOG_LEVEL_DEBUG, args);
    }

    public static void e(String... args) {
        print(LOG_LEVEL_ERROR, args);
    }

    public static void i(String... args) {
        print(LOG_LEVEL_INFO, args);
    }

    protected static final void print(final int level, final String... values) {
        // With the level set to INFO (2), d at 1 is dropped while w at 3 and e at 4 pass; levels
        // above ERROR are always dropped.
        if (level < sLogLevel || level > LOG_LEVEL_ERROR)
            return;

        StringBuilder message = new StringBuilder();
        // Each value is followed by one space, so the message keeps a trailing space, and a null
        // value appends the text null.
        for (String value : values) {
            message.append(value).append(" ");
        }

        switch (level) {
            case LOG_LEVEL_ERROR:
                Log.e(TAG, message.toString());
                break;
            case LOG_LEVEL_WARNING:
                Log.w(TAG, message.toString());
                break;
            case LOG_LEVEL_INFO:
                Log.i(TAG, message.toString());
                break;
            case LOG_LEVEL_DEBUG:
                Log.d(TAG, message.toString());
                break;
            case LOG_LEVEL_VERBOSE:
            default:
                Log.v(TAG, message.toString());
                break;
        }
    }

    public static void setLogLevel(@LogLevel int logLevel) {
        // Values outside 0 to 4 are ignored and the previous level stays in force.
        if (logLevel < LOG_LEVEL_VERBOSE || logLevel > LOG_LEVEL_ERROR)
            return;
        sLogLevel = logLevel;
    }

    public static void v(String... args) {
        print(LOG_LEVEL_VERBOSE, args);
    }

    public static void w(String... args) {
        print(LOG_LEVEL_WARNING, args);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {
    }
}
