package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.common.downloader.UnzipHelper;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;

import java.io.File;

/**
 * Unpacks a SKU's downloaded zips into the SKU's folders: its content zip and its room images zip.
 */
public final class ContentZipTask {
    private static final String TAG = "ContentZipTask";

    private ContentZipTask() {
    }

    /**
     * One zip of a SKU and the folder it unpacks to. With unzipAll the folder is emptied and the
     * whole zip unpacked again; without it a folder already unpacked is kept.
     */
    public abstract static class Task {
        private final File zipFile;
        private final File folder;
        private final boolean unzipAll;

        Task(SkuRecord sku, DownloadPathResolver.SkuFolderType type, boolean unzipAll) {
            this.zipFile = new File(DownloadFolderHelper.getDestinationFilePath(DownloadPathResolver.getFilePath(sku, type)));
            this.folder = new File(DownloadPathResolver.resolve(sku.getDownloadInfo(), type));
            this.unzipAll = unzipAll;
        }

        /** The zip is there to unpack. */
        public boolean isReady() {
            return zipFile.isFile();
        }

        /** Unpacks the zip into the folder, then deletes the zip when asked. */
        public void unzip(boolean deleteZip) {
            if (unzipAll || !folder.isDirectory()) {
                FileUtils.deleteRecursive(folder);
                Log.d(TAG, "[unzip] " + zipFile + " to " + folder);
                UnzipHelper.unzip(zipFile, folder);
            }
            if (deleteZip) {
                FileUtils.deleteRecursive(zipFile);
            }
        }

        public String getFolderPath() {
            return folder.getPath();
        }
    }

    /** The SKU's content zip (its items' templates and images). */
    public static final class ContentUnzipTask extends Task {
        public ContentUnzipTask(SkuRecord sku, boolean unzipAll) {
            super(sku, DownloadPathResolver.SkuFolderType.CONTENT_ZIP, unzipAll);
        }
    }

    /** The SKU's room images zip. */
    public static final class RoomImageUnzipTask extends Task {
        public RoomImageUnzipTask(SkuRecord sku, boolean unzipAll) {
            super(sku, DownloadPathResolver.SkuFolderType.IMAGE_ZIP, unzipAll);
        }
    }
}
