package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

/**
 * Runnable carrying only the callback. run() forwards it to SkuHandler.reportProgressStart and passes no
 * progress value of its own.
 */
final /* synthetic */ class SkuHandler$$Lambda$202 implements Runnable {
    private final /* synthetic */ ProgressCallback callback;

    private SkuHandler$$Lambda$202(ProgressCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(ProgressCallback callback) {
        return new SkuHandler$$Lambda$202(callback);
    }

    @Override
    public final void run() {
        SkuHandler.reportProgressStart(this.callback);
    }
}
