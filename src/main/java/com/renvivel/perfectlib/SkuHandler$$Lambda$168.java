package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

/**
 * Action bound to one DownloadComponent. run() passes only that component to logProductComponentDownloaded, with no
 * input and no result.
 */
final /* synthetic */ class SkuHandler$$Lambda$168 implements Action {
    private final SkuDataForProtocol.DownloadComponent arg$1;

    private SkuHandler$$Lambda$168(SkuDataForProtocol.DownloadComponent eachSkuAssetDownloadComponentList) {
        this.arg$1 = eachSkuAssetDownloadComponentList;
    }

    public static Action lambdaFactory$(SkuDataForProtocol.DownloadComponent arg0) {
        return new SkuHandler$$Lambda$168(arg0);
    }

    @Override
    public void run() {
        SkuHandler.logProductComponentDownloaded(this.arg$1);
    }
}
