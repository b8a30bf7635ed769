package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Like SkuHandler$$Lambda$186, but it also carries a shared counter. The ratios are fixed copies,
 * and the counter is passed by reference to SkuHandler.reportSyncEnd when run() executes.
 */
final /* synthetic */ class SkuHandler$$Lambda$194 implements Runnable {
    private final /* synthetic */ ProgressCallback callback;
    private final /* synthetic */ double startRatio;
    private final /* synthetic */ double endRatio;
    private final /* synthetic */ AtomicInteger counter;

    private SkuHandler$$Lambda$194(ProgressCallback callback, double startRatio, double endRatio, AtomicInteger counter) {
        this.callback = callback;
        this.startRatio = startRatio;
        this.endRatio = endRatio;
        this.counter = counter;
    }

    public static Runnable create(ProgressCallback callback, double startRatio, double endRatio, AtomicInteger counter) {
        return new SkuHandler$$Lambda$194(callback, startRatio, endRatio, counter);
    }

    @Override
    public final void run() {
        SkuHandler.reportSyncEnd(this.callback, this.startRatio, this.endRatio, this.counter);
    }
}
