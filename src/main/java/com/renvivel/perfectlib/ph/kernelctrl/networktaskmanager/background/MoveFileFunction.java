/*
 * Places an unzipped temp folder at its final path. It renames the folder when the target does not
 * exist yet and copies into the existing target otherwise.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.utility.FileUtils;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;

final class MoveFileFunction implements Function<File, File> {
    private final BackgroundDownloader.DownloaderImpl downloader;
    private final File targetFile;
    private final File sourceFile;
    private final String sourcePath;
    private final String targetPath;

    private MoveFileFunction(BackgroundDownloader.DownloaderImpl downloader, File targetFile, File sourceFile, String sourcePath, String targetPath) {
        this.downloader = downloader;
        this.targetFile = targetFile;
        this.sourceFile = sourceFile;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    public static Function<File, File> create(BackgroundDownloader.DownloaderImpl downloader, File targetFile, File sourceFile, String sourcePath, String targetPath) {
        return new MoveFileFunction(downloader, targetFile, sourceFile, sourcePath, targetPath);
    }

    @Override
    public final File apply(File file) throws IOException {
        // A rename is tried only for a fresh target, and a false return fails the chain with an
        // IOException that names both paths. When the target already exists, FileUtils.copy writes
        // the source into it instead.
        if (!targetFile.exists()) {
            if (!sourceFile.renameTo(targetFile)) {
                throw new IOException("Can't rename src='" + sourcePath + "' to dst='" + targetPath + "'");
            }
        } else {
            FileUtils.copy(sourceFile, targetFile);
        }
        // Cancellation is checked only after the move has finished. The target folder returned
        // here is the one parseTemplate reads, and the input file is not used.
        downloader.checkCancelled();
        downloader.progressSubject.onNext(BackgroundDownloader.Status.parse);
        return targetFile;
    }
}
