/*
 * Hands out threads named by getThreadName, which newThread calls once for each thread it creates.
 * withNameAndCounter numbers the names from a counter, and withName sets a name on a separate
 * implementation.
 */
package com.renvivel.common.concurrent;

import java.util.concurrent.ThreadFactory;

public abstract class NamedThreadFactory implements ThreadFactory {
    public static NamedThreadFactoryImpl withName(String name) {
        NamedThreadFactoryImpl threadFactory = new NamedThreadFactoryImpl();
        threadFactory.threadName = name;
        return threadFactory;
    }

    /**
     * Names the threads prefix1, prefix2, … in the order they are made.
     */
    public static NamedThreadFactory withNameAndCounter(final String prefix) {
        // Each returned factory gets its own counter, so two factories with one prefix both start
        // at prefix1; incrementAndGet keeps the names unique across threads.
        final java.util.concurrent.atomic.AtomicInteger counter = new java.util.concurrent.atomic.AtomicInteger();
        return new NamedThreadFactory() {
            @Override
            public String getThreadName() {
                return prefix + counter.incrementAndGet();
            }
        };
    }

    @Override
    public final Thread newThread(Runnable command) {
        return new Thread(command, getThreadName());
    }

    public abstract String getThreadName();
}
