/*
 * Verifies the downloaded zip against the MD5 from the template metadata, then checks for
 * cancellation and reports the download milestone (0.85). The same File is passed on unchanged.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import android.text.TextUtils;

import com.google.common.hash.Hashing;
import com.google.common.io.Files;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;

final class Md5CheckFunction implements Function<File, File> {
    private final BackgroundDownloader.DownloaderImpl downloader;
    private final TemplateInfo info;

    private Md5CheckFunction(BackgroundDownloader.DownloaderImpl downloader, TemplateInfo info) {
        this.downloader = downloader;
        this.info = info;
    }

    public static Function<File, File> create(BackgroundDownloader.DownloaderImpl downloader, TemplateInfo info) {
        return new Md5CheckFunction(downloader, info);
    }

    @Override
    public final File apply(File file) throws IOException {
        // A null or empty md5 skips verification. Otherwise the file's bytes are hashed, Guava's
        // lowercase hex string is compared as text, and a mismatch fails the chain with
        // IOException.
        if (!TextUtils.isEmpty(info.md5)) {
            String currentMD5 = Files.asByteSource(file).hash(Hashing.md5()).toString();
            if (!TextUtils.equals(info.md5, currentMD5)) {
                throw new IOException("MD5 check failed");
            }
        }

        downloader.checkCancelled();
        downloader.progressSubject.onNext(BackgroundDownloader.Status.download);
        return file;
    }
}
