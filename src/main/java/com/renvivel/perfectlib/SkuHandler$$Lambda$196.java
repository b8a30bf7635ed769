package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

/**
 * Action bound to one component. run() takes no input and forwards only that component to
 * SkuHandler.logSyncComponentDownloaded.
 */
final /* synthetic */ class SkuHandler$$Lambda$196 implements Action {
    private final /* synthetic */ SkuDataForProtocol.DownloadComponent component;

    private SkuHandler$$Lambda$196(SkuDataForProtocol.DownloadComponent component) {
        this.component = component;
    }

    public static Action create(SkuDataForProtocol.DownloadComponent component) {
        return new SkuHandler$$Lambda$196(component);
    }

    @Override
    public final void run() {
        SkuHandler.logSyncComponentDownloaded(this.component);
    }
}
