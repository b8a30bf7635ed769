package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

/**
 * Maps each String item through SkuHandler.downloadImages. The captured cancelable and callback are
 * passed first and the String last; a null item is forwarded as null.
 */
final /* synthetic */ class SkuHandler$$Lambda$199 implements Function {
    private final /* synthetic */ DownloadTaskCancelable cancelable;
    private final /* synthetic */ ProgressCallback callback;

    private SkuHandler$$Lambda$199(DownloadTaskCancelable cancelable, ProgressCallback callback) {
        this.cancelable = cancelable;
        this.callback = callback;
    }

    public static Function create(DownloadTaskCancelable cancelable, ProgressCallback callback) {
        return new SkuHandler$$Lambda$199(cancelable, callback);
    }

    @Override
    public final Object apply(Object obj) {
        return SkuHandler.downloadImages(this.cancelable, this.callback, (String) obj);
    }
}
