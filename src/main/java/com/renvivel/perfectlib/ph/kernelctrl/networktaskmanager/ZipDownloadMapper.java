/*
 * Binds a cancel handle, a guid, a task priority and a request number so that each ZipComponent in
 * a stream can be passed to FunStickerFiles.downloadZip, whose result becomes the mapped value.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

final class ZipDownloadMapper implements Function {
    private final DownloadTaskCancelable cancelable;
    private final String guid;
    private final NetworkTaskManager.TaskPriority priority;
    private final int requestId;

    private ZipDownloadMapper(
            DownloadTaskCancelable cancelable,
            String guid,
            NetworkTaskManager.TaskPriority priority,
            int requestId) {
        this.cancelable = cancelable;
        this.guid = guid;
        this.priority = priority;
        this.requestId = requestId;
    }

    public static Function create(DownloadTaskCancelable cancelable, String guid, NetworkTaskManager.TaskPriority priority, int requestId) {
        return new ZipDownloadMapper(cancelable, guid, priority, requestId);
    }

    @Override
    public final Object apply(Object component) {
        // The arguments keep the constructor's order, with the cancel handle first and the
        // component last; an item that is not a ZipComponent fails the cast.
        return FunStickerFiles.downloadZip(
                cancelable,
                guid,
                priority,
                requestId,
                (ZipComponent) component);
    }
}
