package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

/**
 * Maps each SkuDataForProtocol.DownloadComponent item through SkuHandler.downloadComponentSkippingFailure with the
 * captured cancelable. It takes the SkuDataForProtocol nested type, not the DownloadImageHelper
 * one.
 */
final /* synthetic */ class SkuHandler$$Lambda$191 implements Function {
    private final /* synthetic */ DownloadTaskCancelable cancelable;

    private SkuHandler$$Lambda$191(DownloadTaskCancelable cancelable) {
        this.cancelable = cancelable;
    }

    public static Function create(DownloadTaskCancelable cancelable) {
        return new SkuHandler$$Lambda$191(cancelable);
    }

    @Override
    public final Object apply(Object obj) {
        return SkuHandler.downloadComponentSkippingFailure(this.cancelable, (SkuDataForProtocol.DownloadComponent) obj);
    }
}
