/*
 * Static entry point for logging setup. It sets the logcat level and turns the default printer on
 * or off through Log, and it keeps at most one FileLogger in an atomic reference. Enabling builds
 * a logger and registers it as a Log printer only if the reference is still empty. Disabling
 * clears the reference with compare-and-set, unregisters the printer and queues a flush. Levels
 * are Android priorities 2 to 6, checked by isValidLevel. Outcomes are reported through
 * LogInstrumentation, not return values.
 */
package com.renvivel.common.logger;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.renvivel.common.utility.Log;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

@Instrumented
public final class LogController {

    /**
     * Holds the current FileLogger or null; compare-and-set lets only one thread install or remove
     * a given logger.
     */
    private static final AtomicReference fileLogger = new AtomicReference();

    /**
     * setup log level for logcat
     */
    public static void setLogcatLevel(int level) {
        // An invalid level leaves the current logcat level unchanged; isValidLevel logs the
        // rejected value.
        if (isValidLevel(level)) {
            Log.setLogLevel(level);
            LogInstrumentation.i("LogController", "set SDK logcat level success, level=" + level);
        }
    }

    /**
     * setup file logger.
     *
     * @param folder the folder to keep logs.
     */
    public static void enableFileLogger(File folder) {
        // This early check avoids building a FileLogger, and its executor thread, when one already
        // exists. The compareAndSet below settles any race.
        if (fileLogger.get() == null) {
            if (folder == null) {
                LogInstrumentation.e("LogController", "[enableFileLogger] Log folder can not be null.");
                return;
            }
            if (!folder.isDirectory()) {
                LogInstrumentation.e("LogController", "[enableFileLogger] Log folder is not a directory.");
                return;
            }
            final FileLogger logger = FileLogger.create(folder);
            // If another thread installed a logger first, this new logger is never added as a
            // printer.
            if (fileLogger.compareAndSet(null, logger)) {
                Log.addPrinter(logger);
                LogInstrumentation.i("LogController", "[enableFileLogger] setup file logger success.");
            } else {
                LogInstrumentation.e("LogController", "[enableFileLogger] setup file logger failed, it might be edited by other thread at the same time.");
            }
        } else {
            LogInstrumentation.e("LogController", "[enableFileLogger] already enabled.");
        }
    }

    /**
     * Setup log level for file logger.
     *
     * @param level an Android log priority from 2 (verbose) to 6 (error).
     */
    public static void setFileLoggerLevel(int level) {
        final FileLogger l = (FileLogger) fileLogger.get();
        // Level 7 is rejected here, even though FileLogger maps priority 7 to E. The same message
        // is logged whether the logger is missing or the level is invalid.
        if (l == null || !isValidLevel(level)) {
            LogInstrumentation.e("LogController", "[setupFileLoggerLevel] failed, it might be edited by other thread at the same time.");
            return;
        }
        l.setLevel(level);
        LogInstrumentation.d("LogController", "[setupFileLoggerLevel]" + " success.");
    }

    /**
     * Enable logcat logger or not.
     *
     * @param enable should enable it or not.
     */
    public static void enableLogcat(boolean enable) {
        // Only the default printer is swapped; the file logger is added and removed separately.
        Log.setDefaultPrinter(enable ? Log.DefaultPrinter.DEFAULT : Log.DefaultPrinter.NOP);
        LogInstrumentation.i("LogController", "[enableLogcat] setup success, enabled=" + enable);
    }

    /**
     * disable logcat and close all enabled file loggers.
     */
    public static void disableAllFileLoggers() {
        enableLogcat(false);
        FileLogger logger = (FileLogger) fileLogger.get();
        if (logger == null) {
            return;
        }
        // The loop repeats until the reference reads null, so a logger installed during the loop
        // is removed too. Each logger this thread clears is unregistered and flushed.
        while (logger != null) {
            if (fileLogger.compareAndSet(logger, null)) {
                Log.removePrinter(logger);
                // The flush is queued after removal, so lines already handed to that logger's
                // executor still reach the file.
                logger.flushAsync();
            }
            logger = (FileLogger) fileLogger.get();
        }
    }

    /**
     * Writes out what the file logger holds, on the logger's own thread; nothing without a file logger.
     */
    public static void flush() {
        final FileLogger logger = (FileLogger) fileLogger.get();
        if (logger != null) {
            logger.flushAsync();
        }
    }

    /**
     * disable file logger.
     */
    public static void disableFileLogger() {
        FileLogger l = (FileLogger) fileLogger.get();
        if (l == null) {
            LogInstrumentation.e("LogController", "[disabledFileLogger] failed, current file logger not exist");
            return;
        }

        // The compare is against the logger read above; if another thread replaced it in the
        // meantime, nothing is removed.
        if (fileLogger.compareAndSet(l, null)) {
            Log.removePrinter(l);
            l.flushAsync();
            LogInstrumentation.d("LogController", "[disabledFileLogger] success.");
            return;
        }

        LogInstrumentation.e("LogController", "[disabledFileLogger] failed, it might be edited by other thread at the same time.");
    }

    private static boolean isValidLevel(int l) {
        // Only the Android priorities from verbose (2) to error (6) pass; any other value is
        // rejected.
        switch (l) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                LogInstrumentation.i("LogController", "unknown log level: " + l);
                return false;
        }
    }
}
