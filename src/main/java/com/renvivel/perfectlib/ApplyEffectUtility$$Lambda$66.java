/*
 * A Callable that captures a string, a cache strategy, an image source, a download cancel handle
 * and a task priority. It defers the call to ApplyEffectUtility.access$10600 until call() runs,
 * then returns that method's result unchanged.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final /* synthetic */ class ApplyEffectUtility$$Lambda$66 implements Callable {
    private final DownloadCacheStrategy arg$2;
    private final DownloadTaskCancelable arg$3;
    private final Configuration.ImageSource arg$4;
    private final NetworkTaskManager.TaskPriority arg$5;
    private final String arg$1;

    private ApplyEffectUtility$$Lambda$66(String str, DownloadCacheStrategy downloadCacheStrategy, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, NetworkTaskManager.TaskPriority taskPriority) {
        this.arg$1 = str;
        this.arg$2 = downloadCacheStrategy;
        this.arg$4 = imageSource;
        this.arg$3 = downloadTaskCancelable;
        this.arg$5 = taskPriority;
    }

    public static Callable lambdaFactory$(String str, DownloadCacheStrategy downloadCacheStrategy, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, NetworkTaskManager.TaskPriority taskPriority) {
        return new ApplyEffectUtility$$Lambda$66(str, downloadCacheStrategy, imageSource, downloadTaskCancelable, taskPriority);
    }

    /**
     * The fields are numbered differently from the factory's parameter order: the image source
     * sits in arg$4 and the cancel handle in arg$3. Reading arg$1, arg$2, arg$4, arg$3, arg$5
     * restores the factory order, which is string, strategy, image source, cancel handle,
     * priority.
     */
    public Object call() {
        return ApplyEffectUtility.access$10600(this.arg$1, this.arg$2, this.arg$4, this.arg$3, this.arg$5);
    }
}
