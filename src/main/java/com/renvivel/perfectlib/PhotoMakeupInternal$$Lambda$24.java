/*
 * Captures a PhotoMakeupInternal instance, a List, two ints, an EffectConfig, a
 * DownloadCacheStrategy, a VtoApplier.ApplyCallback, a DownloadTaskCancelable and a
 * ProgressCallback into an RxJava Consumer. When a List arrives, PhotoMakeupInternal.access$11400
 * receives all nine captured values followed by that List. That method therefore works with the
 * same cancel handle, progress callback and apply callback objects that the caller used to build
 * this Consumer.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Consumer;

import java.util.List;

final class PhotoMakeupInternal$$Lambda$24 implements Consumer {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final List list;
    private final int i;
    private final int j;
    private final EffectConfig effectConfig;
    private final DownloadCacheStrategy downloadCacheStrategy;
    private final VtoApplier.ApplyCallback applyCallback;
    /**
     * This is held by reference, so the caller and the delegated call share one and the same
     * DownloadTaskCancelable object.
     */
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final ProgressCallback progressCallback;

    private PhotoMakeupInternal$$Lambda$24(PhotoMakeupInternal photoMakeupInternal, List list, int i, int j, EffectConfig effectConfig, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.ApplyCallback applyCallback, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.list = list;
        this.i = i;
        this.j = j;
        this.effectConfig = effectConfig;
        this.downloadCacheStrategy = downloadCacheStrategy;
        this.applyCallback = applyCallback;
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.progressCallback = progressCallback;
    }

    public static Consumer create(PhotoMakeupInternal photoMakeupInternal, List list, int i, int j, EffectConfig effectConfig, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.ApplyCallback applyCallback, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        return new PhotoMakeupInternal$$Lambda$24(photoMakeupInternal, list, i, j, effectConfig, downloadCacheStrategy, applyCallback, downloadTaskCancelable, progressCallback);
    }

    @Override
    public void accept(Object obj) {
        // Two Lists reach the call: the captured one, fixed at creation, and the delivered item,
        // which is cast without element checks and passed last.
        PhotoMakeupInternal.access$11400(this.photoMakeupInternal, this.list, this.i, this.j, this.effectConfig, this.downloadCacheStrategy, this.applyCallback, this.downloadTaskCancelable, this.progressCallback, (List) obj);
    }
}
