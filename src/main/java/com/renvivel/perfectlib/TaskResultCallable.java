/*
 * Wraps a Guava ListenableFutureTask in a Callable whose call() returns
 * PhotoMakeupInternal.access$10700 applied to that task. This lets the task be used wherever a
 * Callable is expected.
 */
package com.renvivel.perfectlib;

import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;

final class TaskResultCallable implements Callable {

    private final ListenableFutureTask task;

    private TaskResultCallable(ListenableFutureTask task) {
        this.task = task;
    }

    public static Callable create(ListenableFutureTask task) {
        return new TaskResultCallable(task);
    }

    @Override
    public final Object call() {
        return PhotoMakeupInternal.access$10700(this.task);
    }
}
