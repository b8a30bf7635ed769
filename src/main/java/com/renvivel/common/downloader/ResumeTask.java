/*
 * Built by DownloadTask2.resume; run only copies the earlier task's part range and written byte
 * count, with zero extra retries.
 */
package com.renvivel.common.downloader;

final class ResumeTask extends DownloadTask2 {
    private DownloadTask2 from;

    ResumeTask(Task.TaskConfig config, int retries, int maxRetries, DownloadTask2 from) {
        super(config, retries, 0);
        this.from = from;
    }

    @Override
    final void run() {
        copyFrom(from);
    }
}
