/*
 * Packages everything needed for one download-and-apply step into a Callable: the
 * PhotoMakeupInternal, a serial number, a look guid, a DownloadCacheStrategy, the caller's
 * DownloadAndApplyCallback and a DownloadTaskCancelable. Nothing runs at construction. call()
 * forwards all six, in that order, to PhotoMakeupInternal.access$8300 and returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class DownloadAndApplyLookCallable implements Callable {
    /**
     * All fields are final and set once in the constructor, so their values are visible to any
     * thread that later runs call().
     */
    private final PhotoMakeupInternal photoMakeup;
    private final int sn;
    private final String guid;
    private final DownloadCacheStrategy strategy;
    private final VtoApplier.DownloadAndApplyCallback callback;
    private final DownloadTaskCancelable cancelable;

    private DownloadAndApplyLookCallable(PhotoMakeupInternal photoMakeup, int sn, String guid, DownloadCacheStrategy strategy, VtoApplier.DownloadAndApplyCallback callback, DownloadTaskCancelable cancelable) {
        this.photoMakeup = photoMakeup;
        this.sn = sn;
        this.guid = guid;
        this.strategy = strategy;
        this.callback = callback;
        this.cancelable = cancelable;
    }

    public static Callable create(PhotoMakeupInternal photoMakeup, int sn, String guid, DownloadCacheStrategy strategy, VtoApplier.DownloadAndApplyCallback callback, DownloadTaskCancelable cancelable) {
        return new DownloadAndApplyLookCallable(photoMakeup, sn, guid, strategy, callback, cancelable);
    }

    @Override
    public final Object call() {
        return PhotoMakeupInternal.access$8300(this.photoMakeup, this.sn, this.guid, this.strategy, this.callback, this.cancelable);
    }
}
