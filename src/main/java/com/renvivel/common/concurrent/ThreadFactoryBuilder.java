/*
 * Collects a name, a counter flag and a priority, and build() turns them into a ThreadFactory.
 * Each factory numbers its own threads.
 */
package com.renvivel.common.concurrent;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds a thread factory that names its threads (optionally with a running number) and runs them at an
 * Android thread priority (0 = default).
 */
public final class ThreadFactoryBuilder {
    private String name = "Thread";
    private boolean counter;
    private int priority;

    /**
     * Clears any counter chosen earlier, so the last naming call wins.
     */
    public ThreadFactoryBuilder withName(String name) {
        this.name = name;
        this.counter = false;
        return this;
    }

    public ThreadFactoryBuilder withNameAndCounter(String name) {
        this.name = name;
        this.counter = true;
        return this;
    }

    public ThreadFactoryBuilder withPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public ThreadFactory build() {
        // Copies the settings, so changing the builder afterwards leaves factories already built
        // unchanged.
        final String name = this.name;
        final boolean counter = this.counter;
        final int priority = this.priority;
        // Numbering starts at 1 for each factory: "Worker" gives "Worker#1", then "Worker#2".
        final AtomicInteger count = new AtomicInteger();
        return command -> new Thread(() -> {
            // The priority is set inside the new thread because Process.setThreadPriority acts on
            // the calling thread. A priority of 0 leaves it untouched.
            if (priority != 0) {
                Process.setThreadPriority(priority);
            }
            command.run();
        }, counter ? name + "#" + count.incrementAndGet() : name);
    }
}
