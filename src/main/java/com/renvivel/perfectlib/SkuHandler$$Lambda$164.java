/*
 * Handles the failure of one product component in an RxJava chain. The factory binds the component
 * and the shared state of the pass, and apply hands an incoming Throwable to
 * SkuHandler.onProductComponentFailed and returns its result as the value. Unlike the eleven-value
 * consumer for onProductComponentReady, it captures no handler, no failure queue and no preload
 * flag.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Function that takes a Throwable and passes it last to onProductComponentFailed, with the captured task,
 * component, record, maps, counter, callback and index. It returns that call's result.
 */
final /* synthetic */ class SkuHandler$$Lambda$164 implements Function {
    private final DownloadTaskCancelable arg$1;
    /**
     * Bound to a single component, so one instance is needed per component. Reusing an instance
     * would pair every error with this same component.
     */
    private final SkuDataForProtocol.DownloadComponent arg$2;
    private final SkuDataForProtocol arg$3;
    private final Map arg$4;
    private final AtomicInteger arg$5;
    private final Map arg$6;
    private final ProgressCallback arg$7;
    private final int arg$8;

    private SkuHandler$$Lambda$164(DownloadTaskCancelable task, SkuDataForProtocol.DownloadComponent eachSkuAssetDownloadComponentList, SkuDataForProtocol record, Map assets, AtomicInteger totalCount, Map eachFiiladStore, ProgressCallback callback, int index) {
        this.arg$1 = task;
        this.arg$2 = eachSkuAssetDownloadComponentList;
        this.arg$3 = record;
        this.arg$4 = assets;
        this.arg$5 = totalCount;
        this.arg$6 = eachFiiladStore;
        this.arg$7 = callback;
        this.arg$8 = index;
    }

    public static Function lambdaFactory$(DownloadTaskCancelable arg0, SkuDataForProtocol.DownloadComponent arg1, SkuDataForProtocol arg2, Map arg3, AtomicInteger arg4, Map arg5, ProgressCallback arg6, int arg7) {
        return new SkuHandler$$Lambda$164(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
    }

    @Override
    public Object apply(Object arg0) {
        // A non-Throwable input fails the cast with ClassCastException. The error is passed last.
        return SkuHandler.onProductComponentFailed(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, (Throwable) arg0);
    }
}
