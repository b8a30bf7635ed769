/*
 * Maps each SkuRecord through ApplyEffectUtility.downloadSkuRecord, supplying the cancel handle,
 * image source and progress callback that create captured once. One instance therefore shares the
 * same cancel handle and the same callback across every record it maps.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import io.reactivex.functions.Function;

final class ApplyEffectUtility$$Lambda$23 implements Function {
    private final DownloadTaskCancelable cancelable;
    private final Configuration.ImageSource imageSource;
    private final ProgressCallback callback;

    private ApplyEffectUtility$$Lambda$23(DownloadTaskCancelable cancelable, Configuration.ImageSource imageSource, ProgressCallback callback) {
        this.cancelable = cancelable;
        this.imageSource = imageSource;
        this.callback = callback;
    }

    public static Function create(DownloadTaskCancelable cancelable, Configuration.ImageSource imageSource, ProgressCallback callback) {
        return new ApplyEffectUtility$$Lambda$23(cancelable, imageSource, callback);
    }

    @Override
    public Object apply(Object obj) {
        // The arguments follow downloadSkuRecord's order: cancel handle, source, callback, then
        // the record, which must be a SkuRecord.
        return ApplyEffectUtility.downloadSkuRecord(this.cancelable, this.imageSource, this.callback, (SkuRecord) obj);
    }
}
