package com.samsung.android.sdk.smp.common.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's log. d/i/v/w/e write only while the log is enabled (test mode, see TestModeChecker);
 * the "h" variants (hi, he) always write. In test mode with file logging, every line is also
 * appended to files/smp_log/smp.log. A mid, when given, prefixes the message.
 */
public final class SmpLog {
    private static final String PREFIX = "SMP_";

    public static boolean sLogEnabled = false;
    public static File sLogFile = null;

    public static void setSmpLogSetting(Context context, boolean enableLog, boolean enableFileLog) {
        sLogEnabled = enableLog;
        sLogFile = enableFileLog && context != null ? new File(getLogDirectory(context), "smp.log") : null;
    }

    /**
     * True when the log directory cannot be created or written to.
     */
    public static boolean isFileLogNotWritable(Context context) {
        if (context == null) {
            return true;
        }
        File dir = getLogDirectory(context);
        return !(dir.isDirectory() || dir.mkdirs()) || !dir.canWrite();
    }

    private static File getLogDirectory(Context context) {
        return new File(context.getFilesDir(), "smp_log");
    }

    public static void v(String tag, String msg) {
        if (sLogEnabled) write(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        if (sLogEnabled) write(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String mid, String msg) {
        d(tag, withMid(mid, msg));
    }

    public static void i(String tag, String msg) {
        if (sLogEnabled) write(Log.INFO, tag, msg);
    }

    public static void i(String tag, String mid, String msg) {
        i(tag, withMid(mid, msg));
    }

    public static void w(String tag, String msg) {
        if (sLogEnabled) write(Log.WARN, tag, msg);
    }

    public static void w(String tag, String mid, String msg) {
        w(tag, withMid(mid, msg));
    }

    public static void e(String tag, String msg) {
        if (sLogEnabled) write(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String mid, String msg) {
        e(tag, withMid(mid, msg));
    }

    public static void hi(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void he(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    private static String withMid(String mid, String msg) {
        return "[" + mid + "] " + msg;
    }

    private static synchronized void write(int priority, String tag, String msg) {
        Log.println(priority, PREFIX + tag, String.valueOf(msg));
        File file = sLogFile;
        if (file == null) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // a log line that cannot be written is dropped
        }
    }
}
