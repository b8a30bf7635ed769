/*
 * flatMap step between the metadata query and the download. It records the TemplateInfo in the
 * shared AtomicReference, where UnzipFunction later reads it, and returns the download Single for
 * that info.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

final class StartDownloadFunction implements Function<TemplateInfo, SingleSource<File>> {
    private final AtomicReference<TemplateInfo> reference;
    private final BackgroundDownloader.TaskBuilder taskBuilder;
    private final BackgroundDownloader.DownloaderImpl downloader;

    private StartDownloadFunction(BackgroundDownloader.DownloaderImpl downloader, AtomicReference<TemplateInfo> reference, BackgroundDownloader.TaskBuilder taskBuilder) {
        this.downloader = downloader;
        this.reference = reference;
        this.taskBuilder = taskBuilder;
    }

    public static Function<TemplateInfo, SingleSource<File>> create(BackgroundDownloader.DownloaderImpl downloader, AtomicReference<TemplateInfo> reference, BackgroundDownloader.TaskBuilder taskBuilder) {
        return new StartDownloadFunction(downloader, reference, taskBuilder);
    }

    @Override
    public final SingleSource<File> apply(TemplateInfo info) {
        // The value is set before the download Single is returned, so it is in place by the time
        // any downloaded File reaches UnzipFunction.
        reference.set(info);
        return downloader.createDownloadSingle(info);
    }
}
