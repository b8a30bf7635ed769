/*
 * Final flatMap stage of the download chain. It unzips the downloaded zip into a guid-named temp
 * folder under the background folder, moves that folder to the guid folder, then parses and
 * inserts the template. The TemplateInfo comes from the shared reference that
 * StartDownloadFunction filled.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.utility.FileDownloader;
import com.google.common.base.Preconditions;
import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

final class UnzipFunction implements Function<File, Completable> {
    private final AtomicReference<TemplateInfo> reference;
    private final BackgroundDownloader.DownloaderImpl downloader;

    private UnzipFunction(BackgroundDownloader.DownloaderImpl downloader, AtomicReference<TemplateInfo> reference) {
        this.downloader = downloader;
        this.reference = reference;
    }

    public static Function<File, Completable> create(BackgroundDownloader.DownloaderImpl downloader, AtomicReference<TemplateInfo> reference) {
        return new UnzipFunction(downloader, reference);
    }

    @Override
    public final Completable apply(File from) {

        // StartDownloadFunction set this before the download emitted, so it is present here.
        TemplateInfo info = reference.get();
        final String guid = Preconditions.checkNotNull(info.guid);
        final File zipFile = Preconditions.checkNotNull(from);
        Log.d(BackgroundDownloader.TAG, "[createUnzipSingle] start. guid=" + guid);
        // For a guid g, the unzip goes to <background folder>/g_temp and the target is <background
        // folder>/g.
        String path = DownloadFolderHelper.getBackgroundFolderPath() + "/" + guid;
        String srcPath = path + "_temp";
        File parentFile = new File(path);
        File srcFile = new File(srcPath);

        final String targetPath = path;
        // The cancel check runs on the thread the unzip emits on, and the move then runs on an IO
        // thread. doOnTerminate fires on success or error of the unzip-and-move part, before
        // parsing starts. The last doOnError sees failures from every stage, including parse and
        // insert.
        return FileDownloader.toUnzipSingle(zipFile, srcFile)                       // unzip to temp dir
            .map(CancelCheckFunction.create(downloader, parentFile))                          // if canceled, abort
            .observeOn(Schedulers.io())                                          // switch to IO thread
            .map(MoveFileFunction.create(downloader, parentFile, srcFile, srcPath, targetPath))   // move to dst dir
            .doOnTerminate(UnzipTerminateAction.create(zipFile, srcFile))
            .doOnSuccess(UnzipSuccessConsumer.create(guid))
            .doOnError(UnzipErrorConsumer.create(guid, parentFile))
            .flatMapCompletable(downloader.parseTemplate(info))           // parse json in the template dir
            .doOnError(TemplateErrorConsumer.create(info, zipFile));
    }
}
