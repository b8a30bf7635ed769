package com.renvivel.common.debug;

import com.renvivel.common.utility.Log;

/**
 * Adds up how long a named step takes over all its runs and logs the count and the average.
 * A counter created disabled hands out tracers that measure nothing.
 */
public final class PerformanceCounter {

    /** Ends one measured run when closed. */
    public interface Tracer extends AutoCloseable {
        @Override
        void close();
    }

    private static final Tracer NOOP_TRACER = () -> { };

    private final boolean enabled;
    private final String name;
    private long count;
    private long totalNanos;

    private PerformanceCounter(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }

    public static PerformanceCounter createIf(boolean enabled, String name) {
        return new PerformanceCounter(enabled, name);
    }

    public Tracer startTracing() {
        if (!enabled) {
            return NOOP_TRACER;
        }
        final long start = System.nanoTime();
        return () -> add(System.nanoTime() - start);
    }

    private synchronized void add(long nanos) {
        count++;
        totalNanos += nanos;
        Log.d("PerformanceCounter", name + ": count=" + count + ", average(ms)=" + (totalNanos / count) / 1_000_000.0);
    }
}
