package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Consumer that calls onProductComponentReady with eleven captured values, including the one
 * DownloadComponent bound when it was built.
 */
final /* synthetic */ class SkuHandler$$Lambda$163 implements Consumer {
    private final SkuHandler arg$1;
    private final DownloadTaskCancelable arg$2;
    private final SkuDataForProtocol arg$3;
    private final SkuDataForProtocol.DownloadComponent arg$4;
    private final Map arg$5;
    private final AtomicInteger arg$6;
    private final Queue arg$7;
    private final Map arg$8;
    private final boolean arg$9;
    private final ProgressCallback arg$10;
    private final int arg$11;

    private SkuHandler$$Lambda$163(SkuHandler skuHandler, DownloadTaskCancelable task, SkuDataForProtocol record, SkuDataForProtocol.DownloadComponent eachSkuAssetDownloadComponentList, Map assets, AtomicInteger totalCount, Queue failSkuAssetQueue, Map eachFiiladStore, boolean isPreload, ProgressCallback callback, int index) {
        this.arg$1 = skuHandler;
        this.arg$2 = task;
        this.arg$3 = record;
        this.arg$4 = eachSkuAssetDownloadComponentList;
        this.arg$5 = assets;
        this.arg$6 = totalCount;
        this.arg$7 = failSkuAssetQueue;
        this.arg$8 = eachFiiladStore;
        this.arg$9 = isPreload;
        this.arg$10 = callback;
        this.arg$11 = index;
    }

    public static Consumer lambdaFactory$(SkuHandler arg0, DownloadTaskCancelable arg1, SkuDataForProtocol arg2, SkuDataForProtocol.DownloadComponent arg3, Map arg4, AtomicInteger arg5, Queue arg6, Map arg7, boolean arg8, ProgressCallback arg9, int arg10) {
        return new SkuHandler$$Lambda$163(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
    }

    @Override
    public void accept(Object arg0) {
        // arg0 is not passed on, so the call sees only captured state. The argument order must
        // match onProductComponentReady. The maps, queue and counter are shared with any lambda built from
        // the same references.
        SkuHandler.onProductComponentReady(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, this.arg$9, this.arg$10, this.arg$11);
    }
}
