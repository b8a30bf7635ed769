package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

/**
 * Consumer of a Throwable, paired with a captured component. An item that is not a Throwable fails
 * the cast before SkuHandler.logSyncComponentFailed is reached.
 */
final /* synthetic */ class SkuHandler$$Lambda$197 implements Consumer {
    private final /* synthetic */ SkuDataForProtocol.DownloadComponent component;

    private SkuHandler$$Lambda$197(SkuDataForProtocol.DownloadComponent component) {
        this.component = component;
    }

    public static Consumer create(SkuDataForProtocol.DownloadComponent component) {
        return new SkuHandler$$Lambda$197(component);
    }

    @Override
    public final void accept(Object obj) {
        SkuHandler.logSyncComponentFailed(this.component, (Throwable) obj);
    }
}
