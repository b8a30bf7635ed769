package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

/**
 * Runnable that carries a start and an end ratio to SkuHandler.reportRangeEnd. Both doubles are
 * copied at creation, so later changes in the caller do not reach it.
 */
final /* synthetic */ class SkuHandler$$Lambda$186 implements Runnable {
    private final /* synthetic */ ProgressCallback callback;
    private final /* synthetic */ double startRatio;
    private final /* synthetic */ double endRatio;

    private SkuHandler$$Lambda$186(ProgressCallback callback, double startRatio, double endRatio) {
        this.callback = callback;
        this.startRatio = startRatio;
        this.endRatio = endRatio;
    }

    public static Runnable create(ProgressCallback callback, double startRatio, double endRatio) {
        return new SkuHandler$$Lambda$186(callback, startRatio, endRatio);
    }

    @Override
    public final void run() {
        SkuHandler.reportRangeEnd(this.callback, this.startRatio, this.endRatio);
    }
}
