package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

/**
 * Callable that delays startProductComponentDownload, with the captured task and component, until call() runs. It
 * returns that result unchanged.
 */
final /* synthetic */ class SkuHandler$$Lambda$162 implements Callable {
    private final DownloadTaskCancelable arg$1;
    private final SkuDataForProtocol.DownloadComponent arg$2;

    private SkuHandler$$Lambda$162(DownloadTaskCancelable task, SkuDataForProtocol.DownloadComponent eachSkuAssetDownloadComponentList) {
        this.arg$1 = task;
        this.arg$2 = eachSkuAssetDownloadComponentList;
    }

    public static Callable lambdaFactory$(DownloadTaskCancelable arg0, SkuDataForProtocol.DownloadComponent arg1) {
        return new SkuHandler$$Lambda$162(arg0, arg1);
    }

    @Override
    public Object call() {
        return SkuHandler.startProductComponentDownload(this.arg$1, this.arg$2);
    }
}
