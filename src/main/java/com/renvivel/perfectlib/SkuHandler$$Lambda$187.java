/*
 * Deferred task that binds a SkuHandler instance, a cancelable and a list, and passes all three to
 * the static SkuHandler.requestSkuMetadata each time call() runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.List;
import java.util.concurrent.Callable;

final /* synthetic */ class SkuHandler$$Lambda$187 implements Callable {
    private final /* synthetic */ SkuHandler skuHandler;
    private final /* synthetic */ DownloadTaskCancelable cancelable;
    /**
     * The list is held by reference, so changes the caller makes before call() runs are seen here.
     */
    private final /* synthetic */ List list;

    private SkuHandler$$Lambda$187(SkuHandler skuHandler, DownloadTaskCancelable cancelable, List list) {
        this.skuHandler = skuHandler;
        this.cancelable = cancelable;
        this.list = list;
    }

    public static Callable create(SkuHandler skuHandler, DownloadTaskCancelable cancelable, List list) {
        return new SkuHandler$$Lambda$187(skuHandler, cancelable, list);
    }

    @Override
    public final Object call() {
        // Each call repeats the request, because nothing is cached between calls.
        return SkuHandler.requestSkuMetadata(this.skuHandler, this.cancelable, this.list);
    }
}
