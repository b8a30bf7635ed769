package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.DownloadImageHelper;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Deferred task that hands its six captured values to SkuHandler.requestImageDownload each time call()
 * runs. Nothing is passed at creation, so the accessor sees the counters' values at call time.
 */
final /* synthetic */ class SkuHandler$$Lambda$182 implements Callable {
    private final /* synthetic */ DownloadImageHelper.DownloadComponent component;
    private final /* synthetic */ DownloadTaskCancelable cancelable;
    private final /* synthetic */ AtomicInteger firstCounter;
    private final /* synthetic */ AtomicInteger secondCounter;
    private final /* synthetic */ double ratio;
    private final /* synthetic */ ProgressCallback callback;

    private SkuHandler$$Lambda$182(DownloadImageHelper.DownloadComponent component, DownloadTaskCancelable cancelable, AtomicInteger firstCounter, AtomicInteger secondCounter, double ratio, ProgressCallback callback) {
        this.component = component;
        this.cancelable = cancelable;
        this.firstCounter = firstCounter;
        this.secondCounter = secondCounter;
        this.ratio = ratio;
        this.callback = callback;
    }

    /**
     * Argument order must match the accessor's parameter list. Both AtomicIntegers are shared by
     * reference, so every other holder sees their updates.
     */
    public static Callable create(DownloadImageHelper.DownloadComponent component, DownloadTaskCancelable cancelable, AtomicInteger firstCounter, AtomicInteger secondCounter, double ratio, ProgressCallback callback) {
        return new SkuHandler$$Lambda$182(component, cancelable, firstCounter, secondCounter, ratio, callback);
    }

    @Override
    public final Object call() {
        return SkuHandler.requestImageDownload(this.component, this.cancelable, this.firstCounter, this.secondCounter, this.ratio, this.callback);
    }
}
