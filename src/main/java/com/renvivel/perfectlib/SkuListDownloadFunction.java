/*
 * Binds a PhotoMakeupInternal, a serial number, a DownloadCacheStrategy and a
 * DownloadTaskCancelable so that a list of skus flowing through an RxJava chain can be mapped by
 * PhotoMakeupInternal.access$11000. The list arrives as the apply() argument and is passed last,
 * after the four bound values.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

import java.util.List;

final class SkuListDownloadFunction implements Function {
    private final PhotoMakeupInternal photoMakeup;
    private final int sn;
    private final DownloadCacheStrategy strategy;
    private final DownloadTaskCancelable cancelable;

    private SkuListDownloadFunction(PhotoMakeupInternal photoMakeup, int sn, DownloadCacheStrategy strategy, DownloadTaskCancelable cancelable) {
        this.photoMakeup = photoMakeup;
        this.sn = sn;
        this.strategy = strategy;
        this.cancelable = cancelable;
    }

    public static Function create(PhotoMakeupInternal photoMakeup, int sn, DownloadCacheStrategy strategy, DownloadTaskCancelable cancelable) {
        return new SkuListDownloadFunction(photoMakeup, sn, strategy, cancelable);
    }

    @Override
    public final Object apply(Object skus) {
        // The input must be a List, or the cast throws.
        return PhotoMakeupInternal.access$11000(this.photoMakeup, this.sn, this.strategy, this.cancelable, (List) skus);
    }
}
