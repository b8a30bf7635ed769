/*
 * Maps image components to download results in an RxJava chain. The same two counters go to every
 * call, so progress state is shared across elements and with the caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.DownloadImageHelper;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Function that maps each DownloadImageHelper.DownloadComponent through downloadImageWithProgress, with the
 * captured task, total and current counters, a per-task double and the callback.
 */
final /* synthetic */ class SkuHandler$$Lambda$180 implements Function {
    private final DownloadTaskCancelable arg$1;
    private final AtomicInteger arg$2;
    private final AtomicInteger arg$3;
    /**
     * This double is copied when the instance is built, unlike the two AtomicInteger counters, so
     * it stays the same for every element this instance maps.
     */
    private final double arg$4;
    private final ProgressCallback arg$5;

    private SkuHandler$$Lambda$180(DownloadTaskCancelable task, AtomicInteger taskTotalCount, AtomicInteger taskCurrentCount, double eachTaskDownloadCount, ProgressCallback callback) {
        this.arg$1 = task;
        this.arg$2 = taskTotalCount;
        this.arg$3 = taskCurrentCount;
        this.arg$4 = eachTaskDownloadCount;
        this.arg$5 = callback;
    }

    public static Function lambdaFactory$(DownloadTaskCancelable arg0, AtomicInteger arg1, AtomicInteger arg2, double arg3, ProgressCallback arg4) {
        return new SkuHandler$$Lambda$180(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public Object apply(Object arg0) {
        // A non-DownloadComponent input fails the cast with ClassCastException. The component
        // comes last, after the captured values.
        return SkuHandler.downloadImageWithProgress(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, (DownloadImageHelper.DownloadComponent) arg0);
    }
}
