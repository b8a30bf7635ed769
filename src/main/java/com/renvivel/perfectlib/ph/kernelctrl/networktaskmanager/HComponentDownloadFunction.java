package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.util.Pair;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.template.idc.IdcTexture;
import io.reactivex.functions.Function;

/**
 * Binds priority and cancel handle so that each IdcTexture pair from the stream can be downloaded.
 */
final class HComponentDownloadFunction implements Function {
    private final NetworkTaskManager.TaskPriority priority;
    private final DownloadTaskCancelable cancelable;

    private HComponentDownloadFunction(NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        this.priority = priority;
        this.cancelable = cancelable;
    }

    public static Function create(NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        return new HComponentDownloadFunction(priority, cancelable);
    }

    @Override
    public final Object apply(Object item) {
        final NetworkTaskManager.TaskPriority priority = this.priority;
        final DownloadTaskCancelable cancelable = this.cancelable;
        // Only the IdcTexture is passed on. The modification time in the pair's second element is
        // dropped.
        return FunStickerFiles.downloadHComponent((IdcTexture) ((Pair) item).first, priority, cancelable);
    }
}
