/*
 * Adapts ZipDownloadMapper to a per-item function. For each ZipComponent it builds a mapper and
 * returns whatever that mapper yields for the same component.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.File;

/**
 * Downloads and unpacks one registered item zip; emits the folder it was unpacked into.
 */
final class ZipDownloadFunction implements Function<ZipComponent, SingleSource<File>> {
    /**
     * Handed to every mapper this function builds.
     */
    private final DownloadTaskCancelable cancelable;

    private ZipDownloadFunction(DownloadTaskCancelable cancelable) {
        this.cancelable = cancelable;
    }

    public static Function<ZipComponent, SingleSource<File>> create(DownloadTaskCancelable cancelable) {
        return new ZipDownloadFunction(cancelable);
    }

    @Override
    public final SingleSource<File> apply(ZipComponent component) throws Exception {
        // A new mapper is built for each component, with the component's guid, normal priority and
        // 0 as its last argument, and is then applied to that same component.
        return (SingleSource<File>) ZipDownloadMapper.create(cancelable, component.guid, NetworkTaskManager.TaskPriority.NORMAL, 0)
                .apply(component);
    }
}
