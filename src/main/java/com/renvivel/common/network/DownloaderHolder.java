/*
 * Creates one shared downloader with a named thread factory through the holder-class idiom, and
 * routes builders, task lookup by group and task cancellation to it.
 */
package com.renvivel.common.network;

import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.downloader.DownloadBuilder;
import com.renvivel.common.downloader.Downloader;

import java.util.Collection;

final class DownloaderHolder {
    /**
     * The JVM initializes this nested class once, on first access, so the downloader is only built
     * when first used.
     */
    static final class DownloaderInstance {
        static final Downloader downloader = new Downloader(8, NamedThreadFactory.withName("MultipartDownloader"));
    }

    static DownloadBuilder getDownloader() {
        return DownloaderInstance.downloader.builder();
    }

    static Collection getTasks(Object groupId) {
        return DownloaderInstance.downloader.getTasks(groupId);
    }

    static void cancelTasks(final Collection tasks) {
        DownloaderInstance.downloader.cancelTasks(tasks);
    }
}
