/*
 * Runs a storing step as a stream callback without using the emitted value, with its inputs bound
 * in advance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Consumer;

import java.util.Queue;

/**
 * Consumer that calls storeReadyProducts with the captured task, record and failure queue.
 */
final /* synthetic */ class SkuHandler$$Lambda$159 implements Consumer {
    private final DownloadTaskCancelable arg$1;
    private final SkuDataForProtocol arg$2;
    /**
     * Held by reference, so entries that other steps add before accept runs are seen.
     */
    private final Queue arg$3;

    private SkuHandler$$Lambda$159(DownloadTaskCancelable task, SkuDataForProtocol record, Queue failSkuAssetQueue) {
        this.arg$1 = task;
        this.arg$2 = record;
        this.arg$3 = failSkuAssetQueue;
    }

    public static Consumer lambdaFactory$(DownloadTaskCancelable arg0, SkuDataForProtocol arg1, Queue arg2) {
        return new SkuHandler$$Lambda$159(arg0, arg1, arg2);
    }

    @Override
    public void accept(Object arg0) {
        // The received value is ignored, so the call depends only on what the task, record and
        // failure queue hold when accept runs.
        SkuHandler.storeReadyProducts(this.arg$1, this.arg$2, this.arg$3);
    }
}
