/*
 * Keeps process-wide logging state in static fields: the level, an observer and a pending-log
 * list. Message calls go to one shared LogWriter, and each method fixes its own level. setLevel
 * delegates to the companion, while setLogLevel writes the stored level directly.
 */
package co.ixleza.sdk;

import android.os.Handler;
import android.os.Looper;

import co.ixleza.sdk.other.log.ILogObserver;
import co.ixleza.sdk.other.log.LogLevel;

import java.util.ArrayList;

public final class SdkLogger{

    /**
     * Starts at INFO and changes only through setLogLevel or the companion.
     */
    private static LogLevel logLevel = LogLevel.INFO;

    private static ILogObserver logObserver;

    /**
     * getPendingLogs hands out this same list instance, so all callers see one shared list.
     */
    private static ArrayList pendingLogs = new ArrayList<>();

    public static final Log2 Companion = new Log2(null);
    public static final LogWriter logger = new LogWriter();

    public SdkLogger() {
    }

    public static final Handler getMainHandler(){
        return mainHandler;
    }

    /**
     * Built on the main looper during static initialization, so anything posted to it runs on the
     * main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Delegates to the companion instead of assigning logLevel here.
     */
    public static final void setLevel(LogLevel level) {
        Companion.setLevel(level);
    }

    public static final LogLevel getLogLevel() {
        return logLevel;
    }

    public static final ILogObserver getLogObserver() {
        return logObserver;
    }

    public static final ArrayList getPendingLogs() {
        return pendingLogs;
    }

    // Writes the stored level; used by the companion.
    public static final void setLogLevel(LogLevel logLevel) {
        SdkLogger.logLevel = logLevel;
    }

    public static final void log(String message) {
        logger.log(message, LogLevel.INFO);
    }

    public static final void debug(String message) {
        logger.log(message, LogLevel.DEBUG);
    }

    public static final void warn(String message) {
        logger.log(message, LogLevel.WARNING);
    }

    /**
     * Unlike the three methods above, this one calls logger.error with null as its second argument
     * instead of passing a level.
     */
    public static final void error(String message) {
        logger.error(message, null);
    }
}
