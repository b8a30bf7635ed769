package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

/**
 * Maps each Throwable item through SkuHandler.skipUnlessCanceled. An item that is not a Throwable throws
 * ClassCastException at the cast.
 */
final /* synthetic */ class SkuHandler$$Lambda$198 implements Function {
    private final /* synthetic */ SkuDataForProtocol.DownloadComponent component;

    private SkuHandler$$Lambda$198(SkuDataForProtocol.DownloadComponent component) {
        this.component = component;
    }

    public static Function create(SkuDataForProtocol.DownloadComponent component) {
        return new SkuHandler$$Lambda$198(component);
    }

    @Override
    public final Object apply(Object obj) {
        return SkuHandler.skipUnlessCanceled((Throwable) obj);
    }
}
