/*
 * Map step that checks the downloader has not been disposed and then replaces whatever value flows
 * through with the fixed File it was created with.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import io.reactivex.functions.Function;

import java.io.File;

final class CancelCheckFunction implements Function<File, File> {
    private final BackgroundDownloader.DownloaderImpl downloader;
    private final File file;

    private CancelCheckFunction(BackgroundDownloader.DownloaderImpl downloader, File file) {
        this.downloader = downloader;
        this.file = file;
    }

    public static Function<File, File> create(BackgroundDownloader.DownloaderImpl downloader, File file) {
        return new CancelCheckFunction(downloader, file);
    }

    @Override
    public final File apply(File file) {
        downloader.checkCancelled();
        return this.file;
    }
}
