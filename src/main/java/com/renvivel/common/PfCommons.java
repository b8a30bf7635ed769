package com.renvivel.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide state the library shares: the application context (handed in once by Globals), whether the
 * app is a debuggable build, and a handler that posts work to the main thread.
 */
public final class PfCommons {
    /**
     * True for a debuggable app; set with the context.
     */
    public static volatile boolean d;
    private static volatile Context applicationContext;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PfCommons() {
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final ApplicationInfo info = applicationContext.getApplicationInfo();
        d = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Context getApplicationContext() {
        final Context context = applicationContext;
        if (context == null) {
            throw new IllegalStateException("PfCommons is not initialized");
        }
        return context;
    }

    public static boolean isDebug() {
        return d;
    }

    /**
     * Runs the task on the main thread, after what is already queued there.
     */
    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
