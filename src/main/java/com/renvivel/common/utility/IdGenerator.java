package com.renvivel.common.utility;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide increasing ids, starting at 1.
 */
public final class IdGenerator {
    private static final AtomicInteger LAST = new AtomicInteger();

    private IdGenerator() {
    }

    public static int nextId() {
        return LAST.incrementAndGet();
    }
}
