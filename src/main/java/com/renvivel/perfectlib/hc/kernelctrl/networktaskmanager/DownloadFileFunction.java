/*
 * Starts the download of one DownloadComponent in the image download chain and hands back its
 * completion as a Single. Each call first checks the shared DownloadTaskCancelable, then
 * configures a FileDownloader with the resolved URL, the default monitor, the task priority and
 * the thread priority, points it at the component's download path and starts it on the shared
 * NetworkTaskManager. The started handle is registered with the cancelable so a later cancel can
 * reach downloads already running.
 */
package com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager;

import com.renvivel.common.network.DownloadHandle;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.network.DownloadTaskHelper;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadStateMonitors;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.DownloadPriority;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Collections;

final class DownloadFileFunction implements Function<DownloadImageHelper.DownloadComponent, SingleSource<DownloadReport.CompleteReport>> {

    private final DownloadTaskCancelable cancelable;

    private final NetworkTaskManager.TaskPriority priority;

    private final int requestId;

    private DownloadFileFunction(DownloadTaskCancelable cancelable, NetworkTaskManager.TaskPriority priority, int requestId) {
        this.cancelable = cancelable;
        this.priority = priority;
        this.requestId = requestId;
    }

    public static Function<DownloadImageHelper.DownloadComponent, SingleSource<DownloadReport.CompleteReport>> create(
            DownloadTaskCancelable cancelable, NetworkTaskManager.TaskPriority priority, int requestId) {
        return new DownloadFileFunction(cancelable, priority, requestId);
    }

    @Override
    public final SingleSource<DownloadReport.CompleteReport> apply(DownloadImageHelper.DownloadComponent download) throws Exception {
        // Checked before anything starts, so once the request is canceled the remaining components
        // fail here and no new download begins.
        cancelable.throwIfCanceled();
        final DownloadTaskHelper.FileDownloader downloader = new DownloadTaskHelper.FileDownloader()
                .setURI(NetworkManager.getHeDomainUri(download.url))
                .setMonitor(DownloadStateMonitors.DEFAULT)
                .setPriority(priority)
                .setThreadPriority(DownloadPriority.getDownloadPriority());
        downloader.setDestination(new File(download.getDownloadPath()));
        final DownloadHandle handle = downloader.startDownload(NetworkTaskManagerHolder.get());
        // Registered right after startDownload so the handle is covered by cancellation for as
        // long as its Single is pending.
        cancelable.addDisposables(Collections.singletonList(DownloadTaskCancelable.toDisposable(handle)));
        Log.d(DownloadImageHelper.TAG, "[#" + requestId + "] #getDownloadImageObservable(); DownloadHandle#startDownload()");
        return handle.toSingle(null);
    }

}
