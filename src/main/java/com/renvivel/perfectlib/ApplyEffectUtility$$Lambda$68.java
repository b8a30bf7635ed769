/*
 * A Function that captures a string, a task priority and a download cancel handle. Each apply
 * casts its input to SkuDataForProtocol.DownloadComponent and returns
 * ApplyEffectUtility.access$8900 for all four values.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

final /* synthetic */ class ApplyEffectUtility$$Lambda$68 implements Function {
    private final DownloadTaskCancelable arg$2;
    private final String arg$1;
    private final NetworkTaskManager.TaskPriority arg$3;

    private ApplyEffectUtility$$Lambda$68(String str, NetworkTaskManager.TaskPriority taskPriority, DownloadTaskCancelable downloadTaskCancelable) {
        this.arg$1 = str;
        this.arg$3 = taskPriority;
        this.arg$2 = downloadTaskCancelable;
    }

    public static Function lambdaFactory$(String str, NetworkTaskManager.TaskPriority taskPriority, DownloadTaskCancelable downloadTaskCancelable) {
        return new ApplyEffectUtility$$Lambda$68(str, taskPriority, downloadTaskCancelable);
    }

    /**
     * The priority is stored in arg$3 and the cancel handle in arg$2. Passing arg$1, arg$3, arg$2
     * yields the factory order (string, priority, handle), with the component last.
     */
    public Object apply(Object obj) {
        return ApplyEffectUtility.access$8900(this.arg$1, this.arg$3, this.arg$2, (SkuDataForProtocol.DownloadComponent) obj);
    }
}
