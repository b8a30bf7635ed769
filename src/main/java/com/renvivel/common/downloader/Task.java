package com.renvivel.common.downloader;

import java.io.File;
import java.net.URI;

/**
 * One unit of a download request: a whole file or one byte range of it. The manager runs it on its pool;
 * cancel() makes the next checkCancelled() throw StopException, which ends the task without using a retry.
 */
abstract class Task {
    static final class TaskConfig {
        final DownloadRequest request;
        final URI uri;
        final File file;

        TaskConfig(DownloadRequest request, URI uri, File file) {
            this.request = request;
            this.uri = uri;
            this.file = file;
        }
    }

    final TaskConfig config;
    private volatile boolean cancelled;
    private volatile float progress;

    Task(TaskConfig config) {
        this.config = config;
    }

    abstract int getAttempts();

    abstract void onExecute(URI uri, File dest);

    /**
     * Prepares the task before it downloads; a resumed task takes over its source's state here.
     */
    void run() {
    }

    final void execute() {
        run();
        onExecute(config.uri, config.file);
    }

    final void cancel() {
        cancelled = true;
    }

    final boolean isCancelled() {
        return cancelled;
    }

    final void checkCancelled() {
        if (cancelled) {
            throw new StopException();
        }
    }

    final void setProgress(float progress) {
        this.progress = progress;
    }

    final float getProgress() {
        return progress;
    }
}
