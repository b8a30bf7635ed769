/*
 * Thin static wrappers over android.util.Log, with several names per level. d, debug, logDebug and
 * the message-only debug write at debug level; e, error, logError and x write at error; w, warn
 * and logException at warn; log, info and logInfo at info; verbose at verbose. Every message goes
 * through String.valueOf, so a null message is logged as the text null rather than handed to Log
 * as null. DEBUG is read once, when the class loads, from Log.isLoggable for the tag Logger2, so a
 * log property set later does not change it.
 */
package logging;

import android.util.Log;

/**
 * The SDK's log, written to the Android log under the caller's tag.
 */
public class Logger2 {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Log appends the throwable's stack trace to the entry.
     */
    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, String.valueOf(message), throwable);
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /** Something that should not happen, logged as an error. */
    public static void x(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    /** An exception the app recovers from, logged with its stack. */
    public static void logException(String tag, String message, Throwable throwable) {
        Log.w(tag, String.valueOf(message), throwable);
    }

    /** whether debug-only output (request and response texts) is logged */
    public static final boolean DEBUG = Log.isLoggable("Logger2", Log.DEBUG);

    public static void verbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    /**
     * With no message, the throwable's toString becomes the entry's text, followed by its stack; a
     * null throwable gives the text null.
     */
    public static void error(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * The message-only forms log under the fixed tag Logger2, the same tag DEBUG is checked
     * against.
     */
    public static void debug(String message) {
        Log.d("Logger2", String.valueOf(message));
    }

    public static void logInfo(String message) {
        Log.i("Logger2", String.valueOf(message));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
