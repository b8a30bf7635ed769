/*
 * Wraps one cancel call on a fixed download task in a Runnable.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.network.DownloadTask;

/**
 * Cancels the download task when the downloader is disposed.
 */
final class TaskDisposeRunnable implements Runnable {
    private final DownloadTask task;

    private TaskDisposeRunnable(DownloadTask task) {
        this.task = task;
    }

    public static Runnable create(DownloadTask task) {
        return new TaskDisposeRunnable(task);
    }

    @Override
    public final void run() {
        // Passes true on every run. The task reference cannot change after creation.
        task.cancel(true);
    }
}
