// Stand-in for the marketing SDK's logger: formats and writes to android.util.Log at or above the
// level set.
package com.adobe.marketing.mobile.services;

import com.adobe.marketing.mobile.LoggingMode;

public final class Log {
    private static volatile LoggingMode level = LoggingMode.ERROR;

    private Log() {
    }

    public static void setLogLevel(LoggingMode mode) {
        level = mode;
    }

    public static LoggingMode getLogLevel() {
        return level;
    }

    public static void trace(String extension, String source, String format, Object... params) {
        write(LoggingMode.VERBOSE, extension, source, format, params);
    }

    public static void debug(String extension, String source, String format, Object... params) {
        write(LoggingMode.DEBUG, extension, source, format, params);
    }

    public static void warning(String extension, String source, String format, Object... params) {
        write(LoggingMode.WARNING, extension, source, format, params);
    }

    public static void error(String extension, String source, String format, Object... params) {
        write(LoggingMode.ERROR, extension, source, format, params);
    }

    /**
     * Writes straight to android.util.Log; the real logger hands messages to the service
     * provider's logging service, which an app can replace.
     */
    private static void write(LoggingMode mode, String extension, String source, String format, Object... params) {
        if (mode.ordinal() > level.ordinal()) {
            return;
        }
        String text;
        try {
            text = params.length == 0 ? format : String.format(format, params);
        } catch (RuntimeException e) {
            text = format;
        }
        String tag = "AdobeExperienceSDK";
        String message = extension + "/" + source + " - " + text;
        switch (mode) {
            case ERROR:
                android.util.Log.e(tag, message);
                break;
            case WARNING:
                android.util.Log.w(tag, message);
                break;
            case DEBUG:
                android.util.Log.d(tag, message);
                break;
            default:
                android.util.Log.v(tag, message);
        }
    }
}
