/*
 * Exposes a Guava ListenableFutureTask as a Callable whose call returns the result of
 * MakeupCamInternal.getTaskResult for that task.
 */
package com.renvivel.perfectlib;

import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;

final /* synthetic */ class MakeupCamInternal$$Lambda$103 implements Callable {
    private final ListenableFutureTask arg$1;

    private MakeupCamInternal$$Lambda$103(ListenableFutureTask listenableFutureTask) {
        this.arg$1 = listenableFutureTask;
    }

    public static Callable lambdaFactory$(ListenableFutureTask listenableFutureTask) {
        return new MakeupCamInternal$$Lambda$103(listenableFutureTask);
    }

    @Override
    public Object call() {
        return MakeupCamInternal.getTaskResult(this.arg$1);
    }
}
