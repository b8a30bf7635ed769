/*
 * Tracing does nothing: execution always returns one shared Tracer whose close is empty and,
 * unlike AutoCloseable's, throws no checked exception.
 */
package com.renvivel.perfectlib.ymk.debug;

public final class DebugLog {
    @FunctionalInterface
    public interface Tracer extends AutoCloseable {

        @Override
        void close();
    }

    private static final Tracer NOOP_TRACER = DebugLog::noop;

    static void noop() {
        // ignore on purpose
    }

    @SuppressWarnings("unused")
    public static Tracer execution(String tag, String name) {
        return NOOP_TRACER;
    }

}
