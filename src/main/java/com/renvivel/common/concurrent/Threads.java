package com.renvivel.common.concurrent;

import android.os.Looper;

/**
 * Thread checks for code that must, or must not, run on the main thread.
 */
public final class Threads {
    private Threads() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Must be called on the main thread, but was " + Thread.currentThread().getName());
        }
    }

    public static void assertWorkerThread() {
        if (isMainThread()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }

    /**
     * Hands the error to the current thread's uncaught exception handler without ending the thread.
     */
    public static void dispatchUncaughtException(Throwable error) {
        final Thread thread = Thread.currentThread();
        final Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
