/*
 * Maps each VtoSetting in an RxJava chain through PhotoMakeupInternal.access$8500, together with
 * seven values fixed at creation. These are the PhotoMakeupInternal, an AtomicReference, a serial
 * number, a DownloadCacheStrategy, a DownloadTaskCancelable, a boolean and a ProgressCallback. The
 * VtoSetting is passed last, after them in constructor order.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicReference;

final class VtoSettingApplyFunction implements Function {
    private final PhotoMakeupInternal photoMakeup;
    /**
     * Held by reference, not copied, so it is the same object that the creator and any other
     * function built with it see.
     */
    private final AtomicReference reference;
    private final int sn;
    private final DownloadCacheStrategy strategy;
    private final DownloadTaskCancelable cancelable;
    private final boolean cacheFlag;
    private final ProgressCallback progressCallback;

    private VtoSettingApplyFunction(PhotoMakeupInternal photoMakeup, AtomicReference reference, int sn, DownloadCacheStrategy strategy, DownloadTaskCancelable cancelable, boolean cacheFlag, ProgressCallback progressCallback) {
        this.photoMakeup = photoMakeup;
        this.reference = reference;
        this.sn = sn;
        this.strategy = strategy;
        this.cancelable = cancelable;
        this.cacheFlag = cacheFlag;
        this.progressCallback = progressCallback;
    }

    public static Function create(PhotoMakeupInternal photoMakeup, AtomicReference reference, int sn, DownloadCacheStrategy strategy, DownloadTaskCancelable cancelable, boolean cacheFlag, ProgressCallback progressCallback) {
        return new VtoSettingApplyFunction(photoMakeup, reference, sn, strategy, cancelable, cacheFlag, progressCallback);
    }

    @Override
    public final Object apply(Object vtoSetting) {
        // Input that is not a VtoSetting fails the cast.
        return PhotoMakeupInternal.access$8500(this.photoMakeup, this.reference, this.sn, this.strategy, this.cancelable, this.cacheFlag, this.progressCallback, (VtoSetting) vtoSetting);
    }
}
