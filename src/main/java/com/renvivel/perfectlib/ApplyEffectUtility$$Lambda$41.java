/*
 * A Function that fixes a cache strategy, an image source, a cancel handle and a task priority
 * when it is created. Each apply then takes one more value and forwards all five to
 * ApplyEffectUtility.access$8600, returning whatever that method returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

final /* synthetic */ class ApplyEffectUtility$$Lambda$41 implements Function {
    private final DownloadCacheStrategy arg$1;
    private final Configuration.ImageSource arg$2;
    private final DownloadTaskCancelable arg$3;
    private final NetworkTaskManager.TaskPriority arg$4;

    private ApplyEffectUtility$$Lambda$41(DownloadCacheStrategy downloadCacheStrategy, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, NetworkTaskManager.TaskPriority taskPriority) {
        this.arg$1 = downloadCacheStrategy;
        this.arg$2 = imageSource;
        this.arg$3 = downloadTaskCancelable;
        this.arg$4 = taskPriority;
    }

    public static Function lambdaFactory$(DownloadCacheStrategy downloadCacheStrategy, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, NetworkTaskManager.TaskPriority taskPriority) {
        return new ApplyEffectUtility$$Lambda$41(downloadCacheStrategy, imageSource, downloadTaskCancelable, taskPriority);
    }

    /**
     * The incoming object is cast to String, so a non-null value of any other type throws
     * ClassCastException here. The string is passed last, after the four captured values.
     */
    public Object apply(Object obj) {
        return ApplyEffectUtility.access$8600(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (String) obj);
    }
}
