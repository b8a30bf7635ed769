package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

/**
 * Runnable that calls reportProgressDone with only the captured callback. No counter or index is
 * involved.
 */
final /* synthetic */ class SkuHandler$$Lambda$178 implements Runnable {
    private final ProgressCallback arg$1;

    private SkuHandler$$Lambda$178(ProgressCallback callback) {
        this.arg$1 = callback;
    }

    public static Runnable lambdaFactory$(ProgressCallback arg0) {
        return new SkuHandler$$Lambda$178(arg0);
    }

    @Override
    public void run() {
        SkuHandler.reportProgressDone(this.arg$1);
    }
}
