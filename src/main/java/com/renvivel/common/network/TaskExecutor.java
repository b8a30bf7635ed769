package com.renvivel.common.network;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The network pool: waiting tasks run by priority (HIGH first), and in the order they were made within one
 * priority.
 */
final class TaskExecutor extends ThreadPoolExecutor {

    private static final Comparator<Runnable> ORDER = (a, b) -> {
        final AbstractTask<?> x = (AbstractTask<?>) a;
        final AbstractTask<?> y = (AbstractTask<?>) b;
        final int byPriority = y.getPriority().compareTo(x.getPriority());
        return byPriority != 0 ? byPriority : Long.compare(x.getCreatedNanos(), y.getCreatedNanos());
    };

    private TaskExecutor(int core, int max, long keepAlive, TimeUnit unit, ThreadFactory threadFactory) {
        super(core, max, keepAlive, unit, new PriorityBlockingQueue<>(16, ORDER), threadFactory);
    }

    /**
     * Cancels every task still waiting in the queue.
     */
    void cancelAll() {
        final java.util.List<Runnable> waiting = new java.util.ArrayList<>();
        getQueue().drainTo(waiting);
        for (Runnable task : waiting) {
            ((AbstractTask<?>) task).cancel(false);
        }
    }

    static TaskExecutor create(int core, int max, long keepAlive, TimeUnit unit, ThreadFactory threadFactory) {
        return new TaskExecutor(core, max, keepAlive, unit, threadFactory);
    }
}
