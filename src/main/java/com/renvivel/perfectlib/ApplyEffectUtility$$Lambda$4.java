/*
 * Bundles a string, a progress callback, an image source and a download cancel handle into a
 * Callable, so that the work in ApplyEffectUtility.access$9000 runs only when some caller invokes
 * call() and receives its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final /* synthetic */ class ApplyEffectUtility$$Lambda$4 implements Callable {
    private final ProgressCallback arg$2;
    private final DownloadTaskCancelable arg$3;
    private final Configuration.ImageSource arg$4;
    private final String arg$1;

    private ApplyEffectUtility$$Lambda$4(String str, ProgressCallback callback, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        this.arg$1 = str;
        this.arg$2 = callback;
        this.arg$4 = imageSource;
        this.arg$3 = downloadTaskCancelable;
    }

    public static Callable lambdaFactory$(String str, ProgressCallback callback, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        return new ApplyEffectUtility$$Lambda$4(str, callback, imageSource, downloadTaskCancelable);
    }

    /**
     * The field numbers do not follow the order in which the fields are declared. The call still
     * passes the values in the factory's parameter order: string, callback, image source, then
     * cancel handle.
     */
    public Object call() {
        return ApplyEffectUtility.access$9000(this.arg$1, this.arg$2, this.arg$4, this.arg$3);
    }
}
