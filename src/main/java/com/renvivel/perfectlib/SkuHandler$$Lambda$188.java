/*
 * Per-item mapping step. The int and double are copied at creation, but the two AtomicIntegers and
 * the callback are shared references. Every apply() call, and any other holder of those counters,
 * therefore reads and may change the same counts while the stream runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Function applied to each SkuDataForProtocol item. The item is appended after the captured values
 * as the last argument to SkuHandler.downloadAndStoreComponents.
 */
final /* synthetic */ class SkuHandler$$Lambda$188 implements Function {
    private final /* synthetic */ DownloadTaskCancelable cancelable;
    /**
     * Copied once at creation, so every item this Function maps sees the same value.
     */
    private final /* synthetic */ int count;
    private final /* synthetic */ AtomicInteger firstCounter;
    private final /* synthetic */ ProgressCallback callback;
    private final /* synthetic */ double ratio;
    private final /* synthetic */ AtomicInteger secondCounter;

    private SkuHandler$$Lambda$188(DownloadTaskCancelable cancelable, int count, AtomicInteger firstCounter, ProgressCallback callback, double ratio, AtomicInteger secondCounter) {
        this.cancelable = cancelable;
        this.count = count;
        this.firstCounter = firstCounter;
        this.callback = callback;
        this.ratio = ratio;
        this.secondCounter = secondCounter;
    }

    public static Function create(DownloadTaskCancelable cancelable, int count, AtomicInteger firstCounter, ProgressCallback callback, double ratio, AtomicInteger secondCounter) {
        return new SkuHandler$$Lambda$188(cancelable, count, firstCounter, callback, ratio, secondCounter);
    }

    @Override
    public final Object apply(Object obj) {
        // The argument order must match downloadAndStoreComponents; it differs from
        // SkuHandler$$Lambda$189, where firstCounter precedes the int. A non-SkuDataForProtocol
        // item throws ClassCastException before the call.
        return SkuHandler.downloadAndStoreComponents(this.cancelable, this.count, this.firstCounter, this.callback, this.ratio, this.secondCounter, (SkuDataForProtocol) obj);
    }
}
