package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable that reads nothing itself. It hands the callback, both shared counters and the ratio to
 * SkuHandler.reportMetadataProgress at the moment run() is invoked, not when the Runnable is created.
 */
final /* synthetic */ class SkuHandler$$Lambda$190 implements Runnable {
    private final /* synthetic */ ProgressCallback callback;
    private final /* synthetic */ AtomicInteger firstCounter;
    private final /* synthetic */ AtomicInteger secondCounter;
    private final /* synthetic */ double ratio;

    private SkuHandler$$Lambda$190(ProgressCallback callback, AtomicInteger firstCounter, AtomicInteger secondCounter, double ratio) {
        this.callback = callback;
        this.firstCounter = firstCounter;
        this.secondCounter = secondCounter;
        this.ratio = ratio;
    }

    public static Runnable create(ProgressCallback callback, AtomicInteger firstCounter, AtomicInteger secondCounter, double ratio) {
        return new SkuHandler$$Lambda$190(callback, firstCounter, secondCounter, ratio);
    }

    @Override
    public final void run() {
        SkuHandler.reportMetadataProgress(this.callback, this.firstCounter, this.secondCounter, this.ratio);
    }
}
