package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable that calls reportCountedShare with the captured callback, counter and index. The
 * AtomicInteger is shared by reference rather than fixed when built.
 */
final /* synthetic */ class SkuHandler$$Lambda$173 implements Runnable {
    private final ProgressCallback arg$1;
    private final AtomicInteger arg$2;
    private final int arg$3;

    private SkuHandler$$Lambda$173(ProgressCallback callback, AtomicInteger count, int index) {
        this.arg$1 = callback;
        this.arg$2 = count;
        this.arg$3 = index;
    }

    public static Runnable lambdaFactory$(ProgressCallback arg0, AtomicInteger arg1, int arg2) {
        return new SkuHandler$$Lambda$173(arg0, arg1, arg2);
    }

    @Override
    public void run() {
        SkuHandler.reportCountedShare(this.arg$1, this.arg$2, this.arg$3);
    }
}
