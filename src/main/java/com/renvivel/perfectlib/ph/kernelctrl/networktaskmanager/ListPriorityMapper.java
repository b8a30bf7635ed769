/*
 * Binds a request number and a task priority so that a list emitted in a stream can be passed with
 * both to FunStickerFiles.downloadComponents, whose result becomes the mapped value.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;
import io.reactivex.functions.Function;

import java.util.List;

final class ListPriorityMapper implements Function {
    private final int requestId;
    private final NetworkTaskManager.TaskPriority priority;

    private ListPriorityMapper(int requestId, NetworkTaskManager.TaskPriority priority) {
        this.requestId = requestId;
        this.priority = priority;
    }

    public static Function create(int requestId, NetworkTaskManager.TaskPriority priority) {
        return new ListPriorityMapper(requestId, priority);
    }

    @Override
    public final Object apply(Object list) {
        // An item that is not a List throws ClassCastException.
        return FunStickerFiles.downloadComponents(requestId, priority, (List) list);
    }
}
