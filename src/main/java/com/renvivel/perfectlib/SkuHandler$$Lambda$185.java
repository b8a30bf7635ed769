package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.DownloadImageHelper;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Consumer called for each emitted File. The component, counters, ratio and callback are fixed at
 * creation, and the File is added as the last argument to SkuHandler.onImageDownloaded.
 */
final /* synthetic */ class SkuHandler$$Lambda$185 implements Consumer {
    private final /* synthetic */ DownloadImageHelper.DownloadComponent component;
    private final /* synthetic */ AtomicInteger firstCounter;
    private final /* synthetic */ AtomicInteger secondCounter;
    private final /* synthetic */ double ratio;
    private final /* synthetic */ ProgressCallback callback;

    private SkuHandler$$Lambda$185(DownloadImageHelper.DownloadComponent component, AtomicInteger firstCounter, AtomicInteger secondCounter, double ratio, ProgressCallback callback) {
        this.component = component;
        this.firstCounter = firstCounter;
        this.secondCounter = secondCounter;
        this.ratio = ratio;
        this.callback = callback;
    }

    public static Consumer create(DownloadImageHelper.DownloadComponent component, AtomicInteger firstCounter, AtomicInteger secondCounter, double ratio, ProgressCallback callback) {
        return new SkuHandler$$Lambda$185(component, firstCounter, secondCounter, ratio, callback);
    }

    @Override
    public final void accept(Object obj) {
        // A null item passes the cast and is forwarded as null. Any item that is not a File throws
        // ClassCastException here.
        SkuHandler.onImageDownloaded(this.component, this.firstCounter, this.secondCounter, this.ratio, this.callback, (File) obj);
    }
}
