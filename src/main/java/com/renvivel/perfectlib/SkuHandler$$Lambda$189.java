/*
 * Function that casts each emitted item to List and passes it, after the six captured values, to
 * SkuHandler.downloadSkuComponents, returning that result unchanged. The int and double are fixed
 * copies, while both AtomicIntegers are shared, so counts kept in them carry over from one item to
 * the next.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final /* synthetic */ class SkuHandler$$Lambda$189 implements Function {
    private final /* synthetic */ DownloadTaskCancelable cancelable;
    private final /* synthetic */ AtomicInteger firstCounter;
    /**
     * The int sits third here, after firstCounter, unlike in SkuHandler$$Lambda$188. create() and
     * the constructor keep this same order.
     */
    private final /* synthetic */ int count;
    private final /* synthetic */ ProgressCallback callback;
    private final /* synthetic */ AtomicInteger secondCounter;
    private final /* synthetic */ double ratio;

    private SkuHandler$$Lambda$189(DownloadTaskCancelable cancelable, AtomicInteger firstCounter, int count, ProgressCallback callback, AtomicInteger secondCounter, double ratio) {
        this.cancelable = cancelable;
        this.firstCounter = firstCounter;
        this.count = count;
        this.callback = callback;
        this.secondCounter = secondCounter;
        this.ratio = ratio;
    }

    public static Function create(DownloadTaskCancelable cancelable, AtomicInteger firstCounter, int count, ProgressCallback callback, AtomicInteger secondCounter, double ratio) {
        return new SkuHandler$$Lambda$189(cancelable, firstCounter, count, callback, secondCounter, ratio);
    }

    @Override
    public final Object apply(Object obj) {
        // A non-List item throws ClassCastException before the call.
        return SkuHandler.downloadSkuComponents(this.cancelable, this.firstCounter, this.count, this.callback, this.secondCounter, this.ratio, (List) obj);
    }
}
