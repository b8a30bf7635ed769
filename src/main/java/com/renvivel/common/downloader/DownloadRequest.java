package com.renvivel.common.downloader;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

/**
 * One download, made by a DownloadBuilder. start() hands it to the manager (once; a start after some of
 * its tasks were stopped resumes them) and returns the future of the downloaded file.
 */
public final class DownloadRequest {
    final DownloadManager manager;
    final URI uri;
    final File file;
    final Object tag;
    final int retries;
    final Priority priority;
    final SettableFuture partStartListener;
    final int threadPriority;
    final SettableFuture<File> future = SettableFuture.create();
    /**
     * The tasks of the request, one for each part; a stopped task is replaced by its resumed copy.
     */
    final List<DownloadTask2> tasks = new CopyOnWriteArrayList<>();
    private boolean started;

    DownloadRequest(DownloadBuilder builder) {
        manager = builder.manager;
        uri = builder.uri;
        file = builder.file;
        tag = builder.tag;
        retries = builder.retries;
        priority = builder.priority;
        partStartListener = builder.partStartListener;
        threadPriority = builder.threadPriority;
    }

    public synchronized ListenableFuture<File> start() {
        if (!started) {
            started = true;
            manager.start(this);
        } else if (!future.isDone()) {
            manager.resume(this);
        }
        return future;
    }

    /**
     * The share of the file written so far, from 0 to 1.
     */
    public double getProgress() {
        if (future.isDone() && !future.isCancelled() && succeeded()) {
            return 1.0;
        }
        final List<DownloadTask2> parts = tasks;
        if (parts.isEmpty()) {
            return 0.0;
        }
        double sum = 0;
        for (DownloadTask2 task : parts) {
            sum += Math.min(1f, task.getProgress());
        }
        return sum / parts.size();
    }

    private boolean succeeded() {
        try {
            Uninterruptibles.getUninterruptibly(future);
            return true;
        } catch (ExecutionException e) {
            return false;
        }
    }
}
