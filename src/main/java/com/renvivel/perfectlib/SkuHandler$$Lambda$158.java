/*
 * Wraps one call to SkuHandler.downloadProductComponent as an RxJava Function, so it can map a
 * stream of components. The factory fixes eleven values from the caller, and apply passes them
 * with each element and returns whatever that method returns. The maps, counter and queue are held
 * by reference, so they stay shared with the caller and with any other lambda built from the same
 * objects.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Function that maps each DownloadComponent to the result of downloadProductComponent, giving every call the
 * same task, record, maps, counter, failure queue, preload flag, callback and index.
 */
final /* synthetic */ class SkuHandler$$Lambda$158 implements Function {
    /**
     * Passed as the first argument because the target is a static method, and this is the only way
     * the handler reaches it.
     */
    private final SkuHandler arg$1;
    private final DownloadTaskCancelable arg$2;
    private final SkuDataForProtocol arg$3;
    private final Map arg$4;
    private final AtomicInteger arg$5;
    private final Queue arg$6;
    private final Map arg$7;
    /**
     * This primitive is copied when the factory runs, so later changes by the caller are not seen,
     * unlike changes to the maps and counter.
     */
    private final boolean arg$8;
    private final ProgressCallback arg$9;
    private final int arg$10;
    private final Map arg$11;

    private SkuHandler$$Lambda$158(SkuHandler skuHandler, DownloadTaskCancelable task, SkuDataForProtocol record, Map assets, AtomicInteger totalCount, Queue failSkuAssetQueue, Map eachFiiladStore, boolean isPreload, ProgressCallback callback, int index, Map componentMap) {
        this.arg$1 = skuHandler;
        this.arg$2 = task;
        this.arg$3 = record;
        this.arg$4 = assets;
        this.arg$5 = totalCount;
        this.arg$6 = failSkuAssetQueue;
        this.arg$7 = eachFiiladStore;
        this.arg$8 = isPreload;
        this.arg$9 = callback;
        this.arg$10 = index;
        this.arg$11 = componentMap;
    }

    /**
     * Each call builds a new instance, and nothing is cached.
     */
    public static Function lambdaFactory$(SkuHandler arg0, DownloadTaskCancelable arg1, SkuDataForProtocol arg2, Map arg3, AtomicInteger arg4, Queue arg5, Map arg6, boolean arg7, ProgressCallback arg8, int arg9, Map arg10) {
        return new SkuHandler$$Lambda$158(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
    }

    @Override
    public Object apply(Object arg0) {
        // The argument order must match downloadProductComponent. A non-DownloadComponent element fails the
        // cast with ClassCastException.
        return SkuHandler.downloadProductComponent(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, this.arg$9, this.arg$10, this.arg$11, (SkuDataForProtocol.DownloadComponent) arg0);
    }
}
