package com.renvivel.common.downloader;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.common.utility.Unchecked;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip archives into a folder. Entries that would land outside the folder are refused.
 */
public final class UnzipHelper {
    private UnzipHelper() {
    }

    public static void unzip(File zipFile, File outDir) {
        try (InputStream in = new FileInputStream(zipFile)) {
            unzip(in, outDir);
        } catch (IOException e) {
            throw Unchecked.of(e);
        }
    }

    public static void unzip(InputStream input, File outDir) {
        try (ZipInputStream zip = new ZipInputStream(input)) {
            final String root = outDir.getCanonicalPath() + File.separator;
            final byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                final File target = new File(outDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int read;
                    while ((read = zip.read(buffer)) >= 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            throw Unchecked.of(e);
        }
    }

    /**
     * When the zip future succeeds, unpacks the zip into outDir on the executor; the result is outDir.
     */
    public static ListenableFuture<File> transform(ListenableFuture<File> zip, File outDir, Executor executor) {
        return Futures.transform(zip, file -> {
            unzip(file, outDir);
            return outDir;
        }, executor);
    }
}
