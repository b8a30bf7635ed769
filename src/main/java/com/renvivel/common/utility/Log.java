package com.renvivel.common.utility;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The library's log front: every line goes to the default printer (logcat unless switched off) and to each
 * added printer (the file logger). Lines below the log level are dropped before any printer sees them.
 */
public final class Log {

    /**
     * A destination of log lines; priorities are android.util.Log's (2 verbose … 7 assert).
     */
    public interface Printer {
        int println(int priority, String tag, String msg);

        int printError(String tag, String msg, Throwable tr);
    }

    public enum DefaultPrinter implements Printer {
        DEFAULT {
            @Override
            public int println(int priority, String tag, String msg) {
                return android.util.Log.println(priority, tag, msg);
            }

            @Override
            public int printError(String tag, String msg, Throwable tr) {
                return android.util.Log.e(tag, msg, tr);
            }
        },
        NOP {
            @Override
            public int println(int priority, String tag, String msg) {
                return 0;
            }

            @Override
            public int printError(String tag, String msg, Throwable tr) {
                return 0;
            }
        }
    }

    private static volatile Printer defaultPrinter = DefaultPrinter.DEFAULT;
    private static final CopyOnWriteArrayList<Printer> printers = new CopyOnWriteArrayList<>();
    private static volatile int logLevel = android.util.Log.VERBOSE;

    private Log() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setDefaultPrinter(Printer printer) {
        defaultPrinter = printer != null ? printer : DefaultPrinter.NOP;
    }

    public static void addPrinter(Printer printer) {
        printers.addIfAbsent(printer);
    }

    public static void removePrinter(Printer printer) {
        printers.remove(printer);
    }

    public static int println(int priority, String tag, String msg) {
        if (priority < logLevel) {
            return 0;
        }
        int written = defaultPrinter.println(priority, tag, msg);
        for (Printer printer : printers) {
            printer.println(priority, tag, msg);
        }
        return written;
    }

    private static int print(int priority, String tag, String msg, Throwable tr) {
        if (tr == null) {
            return println(priority, tag, msg);
        }
        if (priority < logLevel) {
            return 0;
        }
        if (priority >= android.util.Log.ERROR) {
            int written = defaultPrinter.printError(tag, msg, tr);
            for (Printer printer : printers) {
                printer.printError(tag, msg, tr);
            }
            return written;
        }
        return println(priority, tag, msg + '\n' + android.util.Log.getStackTraceString(tr));
    }

    public static int v(String tag, String msg) {
        return println(android.util.Log.VERBOSE, tag, msg);
    }

    public static int d(String tag, String msg) {
        return println(android.util.Log.DEBUG, tag, msg);
    }

    public static int d(String tag, String msg, Throwable tr) {
        return print(android.util.Log.DEBUG, tag, msg, tr);
    }

    public static int i(String tag, String msg) {
        return println(android.util.Log.INFO, tag, msg);
    }

    public static int i(String tag, String msg, Throwable tr) {
        return print(android.util.Log.INFO, tag, msg, tr);
    }

    public static int w(String tag, String msg) {
        return println(android.util.Log.WARN, tag, msg);
    }

    public static int w(String tag, String msg, Throwable tr) {
        return print(android.util.Log.WARN, tag, msg, tr);
    }

    public static int w(String tag, Throwable tr) {
        return print(android.util.Log.WARN, tag, "", tr);
    }

    public static int e(String tag, String msg) {
        return println(android.util.Log.ERROR, tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return print(android.util.Log.ERROR, tag, msg, tr);
    }

    public static int e(String tag, Throwable tr) {
        return print(android.util.Log.ERROR, tag, "", tr);
    }

    public static int wtf(String tag, String msg) {
        return println(android.util.Log.ASSERT, tag, msg);
    }

    public static int wtf(String tag, String msg, Throwable tr) {
        return print(android.util.Log.ASSERT, tag, msg, tr);
    }

    public static int wtf(String tag, Throwable tr) {
        return print(android.util.Log.ASSERT, tag, "", tr);
    }
}
