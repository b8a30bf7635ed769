package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

/**
 * Consumer bound to one DownloadComponent. Each received value is cast to Throwable and passed
 * with the component to access$15000.
 */
final /* synthetic */ class SkuHandler$$Lambda$169 implements Consumer {
    private final SkuDataForProtocol.DownloadComponent arg$1;

    private SkuHandler$$Lambda$169(SkuDataForProtocol.DownloadComponent eachSkuAssetDownloadComponentList) {
        this.arg$1 = eachSkuAssetDownloadComponentList;
    }

    public static Consumer lambdaFactory$(SkuDataForProtocol.DownloadComponent arg0) {
        return new SkuHandler$$Lambda$169(arg0);
    }

    @Override
    public void accept(Object arg0) {
        SkuHandler.access$15000(this.arg$1, (Throwable) arg0);
    }
}
