/*
 * Wraps one unzip of inputFile into outputFile as a Callable, so FileDownloader can run it lazily
 * through Single.fromCallable on its unzip thread.
 */
package com.renvivel.perfectlib.ymk.utility;

import com.renvivel.common.downloader.UnzipHelper;

import java.io.File;
import java.util.concurrent.Callable;

final class UnzipCallable implements Callable<File> {
    private final File inputFile;
    private final File outputFile;

    private UnzipCallable(File inputFile, File outputFile) {
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    public static Callable<File> create(File inputFile, File outputFile) {
        return new UnzipCallable(inputFile, outputFile);
    }

    @Override
    public final File call() {
        UnzipHelper.unzip(inputFile, outputFile);
        // Returns the output location, not a file inside it.
        return outputFile;
    }
}
