/*
 * A Callable that runs ApplyEffectUtility.downloadById with an id, a progress callback, an image
 * source and a cancel handle stored by create. Nothing starts until call is invoked, and each
 * invocation starts the work again with the same four values.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class ApplyEffectUtility$$Lambda$3 implements Callable {
    private final String id;
    private final ProgressCallback callback;
    private final Configuration.ImageSource imageSource;
    private final DownloadTaskCancelable cancelable;

    private ApplyEffectUtility$$Lambda$3(String id, ProgressCallback callback, Configuration.ImageSource imageSource, DownloadTaskCancelable cancelable) {
        this.id = id;
        this.callback = callback;
        this.imageSource = imageSource;
        this.cancelable = cancelable;
    }

    public static Callable create(String id, ProgressCallback callback, Configuration.ImageSource imageSource, DownloadTaskCancelable cancelable) {
        return new ApplyEffectUtility$$Lambda$3(id, callback, imageSource, cancelable);
    }

    @Override
    public Object call() {
        // call declares no checked exceptions, so downloadById cannot throw a checked exception
        // through here.
        return ApplyEffectUtility.downloadById(this.id, this.callback, this.imageSource, this.cancelable);
    }
}
