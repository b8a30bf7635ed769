package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

/**
 * Deferred task holding only a cancelable. Each call() invokes SkuHandler.fetchBackgroundSkuTreeIfNotCanceled anew, so
 * repeated calls repeat the work.
 */
final /* synthetic */ class SkuHandler$$Lambda$20 implements Callable {
    private final /* synthetic */ DownloadTaskCancelable cancelable;

    private SkuHandler$$Lambda$20(DownloadTaskCancelable cancelable) {
        this.cancelable = cancelable;
    }

    public static Callable create(DownloadTaskCancelable cancelable) {
        return new SkuHandler$$Lambda$20(cancelable);
    }

    @Override
    public final Object call() {
        return SkuHandler.fetchBackgroundSkuTreeIfNotCanceled(this.cancelable);
    }
}
