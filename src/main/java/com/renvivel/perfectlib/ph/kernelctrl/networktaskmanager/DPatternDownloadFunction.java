package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.util.Pair;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.template.idc.IdcPalette;
import io.reactivex.functions.Function;

/**
 * Binds priority and cancel handle so that each IdcPalette pair from the stream can be downloaded.
 */
final class DPatternDownloadFunction implements Function {
    private final NetworkTaskManager.TaskPriority priority;
    private final DownloadTaskCancelable cancelable;

    private DPatternDownloadFunction(NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        this.priority = priority;
        this.cancelable = cancelable;
    }

    public static Function create(NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        return new DPatternDownloadFunction(priority, cancelable);
    }

    @Override
    public final Object apply(Object item) {
        final NetworkTaskManager.TaskPriority priority = this.priority;
        final DownloadTaskCancelable cancelable = this.cancelable;
        // Only the IdcPalette is passed on. The modification time in the pair's second element is
        // dropped.
        return FunStickerFiles.downloadDComponent((IdcPalette) ((Pair) item).first, priority, cancelable);
    }
}
