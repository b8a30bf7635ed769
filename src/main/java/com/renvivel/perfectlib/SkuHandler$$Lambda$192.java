package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Consumer whose emitted item is ignored; only the seven captured values reach
 * SkuHandler.advanceSyncProgress. The two ints are fixed at creation, while the three AtomicIntegers are
 * shared, so each accept() may pass different counts.
 */
final /* synthetic */ class SkuHandler$$Lambda$192 implements Consumer {
    private final /* synthetic */ AtomicInteger firstCounter;
    private final /* synthetic */ int firstCount;
    private final /* synthetic */ int secondCount;
    private final /* synthetic */ AtomicInteger secondCounter;
    private final /* synthetic */ ProgressCallback callback;
    private final /* synthetic */ double ratio;
    private final /* synthetic */ AtomicInteger thirdCounter;

    private SkuHandler$$Lambda$192(AtomicInteger firstCounter, int firstCount, int secondCount, AtomicInteger secondCounter, ProgressCallback callback, double ratio, AtomicInteger thirdCounter) {
        this.firstCounter = firstCounter;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.secondCounter = secondCounter;
        this.callback = callback;
        this.ratio = ratio;
        this.thirdCounter = thirdCounter;
    }

    public static Consumer create(AtomicInteger firstCounter, int firstCount, int secondCount, AtomicInteger secondCounter, ProgressCallback callback, double ratio, AtomicInteger thirdCounter) {
        return new SkuHandler$$Lambda$192(firstCounter, firstCount, secondCount, secondCounter, callback, ratio, thirdCounter);
    }

    @Override
    public final void accept(Object obj) {
        // The order is firstCounter, firstCount, secondCount, secondCounter, callback, ratio,
        // thirdCounter. Keep it aligned with the accessor.
        SkuHandler.advanceSyncProgress(this.firstCounter, this.firstCount, this.secondCount, this.secondCounter, this.callback, this.ratio, this.thirdCounter);
    }
}
