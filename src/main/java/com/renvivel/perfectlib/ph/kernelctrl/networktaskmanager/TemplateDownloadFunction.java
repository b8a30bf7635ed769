/*
 * Binds a request number, a guid, a task priority and a cancel handle so that each
 * TemplateUtils.TemplateItem in a stream can be passed with all four to
 * FunStickerFiles.downloadTemplate, whose result becomes the mapped value.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import io.reactivex.functions.Function;

final class TemplateDownloadFunction implements Function {
    private final int requestId;
    private final String guid;
    private final NetworkTaskManager.TaskPriority priority;
    /**
     * The same cancel handle object is passed for every item this function maps.
     */
    private final DownloadTaskCancelable cancelable;

    private TemplateDownloadFunction(
            int requestId,
            String guid,
            NetworkTaskManager.TaskPriority priority,
            DownloadTaskCancelable cancelable) {
        this.requestId = requestId;
        this.guid = guid;
        this.priority = priority;
        this.cancelable = cancelable;
    }

    public static Function create(
            int requestId,
            String guid,
            NetworkTaskManager.TaskPriority priority,
            DownloadTaskCancelable cancelable) {
        return new TemplateDownloadFunction(requestId, guid, priority, cancelable);
    }

    @Override
    public final Object apply(Object templateItem) {
        // An item that is not a TemplateUtils.TemplateItem throws ClassCastException before any
        // call is made.
        return FunStickerFiles.downloadTemplate(
                requestId,
                guid,
                priority,
                cancelable,
                (TemplateUtils.TemplateItem) templateItem);
    }
}
