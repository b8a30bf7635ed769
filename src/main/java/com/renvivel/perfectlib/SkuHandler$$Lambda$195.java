package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

/**
 * Deferred task for one SkuDataForProtocol.DownloadComponent. The work in SkuHandler.startSyncComponentDownload
 * starts only when call() runs, and it runs again on every call.
 */
final /* synthetic */ class SkuHandler$$Lambda$195 implements Callable {
    private final /* synthetic */ DownloadTaskCancelable cancelable;
    private final /* synthetic */ SkuDataForProtocol.DownloadComponent component;

    private SkuHandler$$Lambda$195(DownloadTaskCancelable cancelable, SkuDataForProtocol.DownloadComponent component) {
        this.cancelable = cancelable;
        this.component = component;
    }

    public static Callable create(DownloadTaskCancelable cancelable, SkuDataForProtocol.DownloadComponent component) {
        return new SkuHandler$$Lambda$195(cancelable, component);
    }

    @Override
    public final Object call() {
        return SkuHandler.startSyncComponentDownload(this.cancelable, this.component);
    }
}
