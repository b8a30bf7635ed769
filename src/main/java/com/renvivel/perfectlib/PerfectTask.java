/*
 * Holds the outcome of a finished piece of work as a result or an exception, built only through
 * the package-private success and failure factories and read by listeners through the public
 * getters.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * The outcome of a finished piece of work (HandCam.stop): its result, or the exception it failed with.
 */
@Keep
@KeepPublicClassMembers
public final class PerfectTask<T> {
    private final T result;
    private final Exception exception;

    private PerfectTask(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    static <T> PerfectTask<T> success(T result) {
        return new PerfectTask<>(result, null);
    }

    static <T> PerfectTask<T> failure(Exception exception) {
        return new PerfectTask<>(null, exception);
    }

    /**
     * Success depends on the exception alone, so success(null) counts as successful, and so does
     * failure(null).
     */
    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
