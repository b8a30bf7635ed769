package co.ixleza.sdk;

import android.util.Log;

import co.ixleza.sdk.other.log.ILogObserver;
import co.ixleza.sdk.other.log.LogLevel;

/**
 * Writes the SDK's messages to the Android log when their level is at or above SdkLogger's level,
 * and hands them to the log observer if one is set.
 */
public final class LogWriter {
    private static final String TAG = "Ixleza";

    public void log(String message, LogLevel level) {
        LogLevel current = SdkLogger.getLogLevel();
        if (current == LogLevel.NONE || level.ordinal() < current.ordinal()) {
            return;
        }
        switch (level) {
            case DEBUG:
                Log.d(TAG, message);
                break;
            case WARNING:
                Log.w(TAG, message);
                break;
            case ERROR:
                Log.e(TAG, message);
                break;
            default:
                Log.i(TAG, message);
        }
        ILogObserver observer = SdkLogger.getLogObserver();
        if (observer != null) {
            observer.onLog(level, message);
        }
    }

    /** An important message (a rejected call, a refused key) is a warning; others are info. */
    public void log(boolean important, String message) {
        log(message, important ? LogLevel.WARNING : LogLevel.INFO);
    }

    public void info(String message, Throwable cause) {
        log(cause == null ? message : message + ": " + cause, LogLevel.INFO);
    }

    public void error(String message, Throwable cause) {
        log(cause == null ? message : message + ": " + cause, LogLevel.ERROR);
    }
}
