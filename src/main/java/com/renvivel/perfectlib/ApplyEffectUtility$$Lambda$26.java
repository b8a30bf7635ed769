/*
 * A Function that receives a List and hands it to ApplyEffectUtility.downloadAll together with
 * five values captured by create: an id, an image source, a task priority, a cancel handle and a
 * progress callback. Every list passed to the same instance is handled with those same five
 * values, so one cancel handle and one callback span all of its calls.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

import java.util.List;

final class ApplyEffectUtility$$Lambda$26 implements Function {
    private final String id;
    private final Configuration.ImageSource imageSource;
    private final NetworkTaskManager.TaskPriority priority;
    private final DownloadTaskCancelable cancelable;
    private final ProgressCallback callback;

    private ApplyEffectUtility$$Lambda$26(String id, Configuration.ImageSource imageSource, NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable, ProgressCallback callback) {
        this.id = id;
        this.imageSource = imageSource;
        this.priority = priority;
        this.cancelable = cancelable;
        this.callback = callback;
    }

    public static Function create(String id, Configuration.ImageSource imageSource, NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable, ProgressCallback callback) {
        return new ApplyEffectUtility$$Lambda$26(id, imageSource, priority, cancelable, callback);
    }

    @Override
    public Object apply(Object obj) {
        // The List is appended after the captured values; an input of any other type fails at the
        // cast.
        return ApplyEffectUtility.downloadAll(this.id, this.imageSource, this.priority, this.cancelable, this.callback, (List) obj);
    }
}
