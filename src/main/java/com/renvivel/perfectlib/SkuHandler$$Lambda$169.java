package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

/**
 * Consumer bound to one DownloadComponent. Each received value is cast to Throwable and passed
 * with the component to logProductComponentFailed.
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
        SkuHandler.logProductComponentFailed(this.arg$1, (Throwable) arg0);
    }
}
