package com.renvivel.common.downloader;

import java.util.Collection;
import java.util.concurrent.ThreadFactory;

/**
 * A multipart downloader with its own pool of threads.
 */
public final class Downloader {
    private final DownloadManager manager;

    public Downloader(int threads, ThreadFactory threadFactory) {
        manager = new DownloadManager(threads, threadFactory);
    }

    public DownloadBuilder builder() {
        return new DownloadBuilder(manager);
    }

    /**
     * The unfinished tasks of the requests tagged with groupId.
     */
    public Collection getTasks(Object groupId) {
        return manager.getTasks(groupId);
    }

    /**
     * Stops the given tasks; a request whose tasks were stopped finishes them when it is started again.
     */
    public void cancelTasks(Collection tasks) {
        manager.cancelTasks(tasks);
    }
}
