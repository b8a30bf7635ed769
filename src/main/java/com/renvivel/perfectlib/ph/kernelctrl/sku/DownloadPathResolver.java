package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;

/**
 * Where a SKU's downloaded files go: one folder per SKU, one sub-folder per kind of file.
 */
public final class DownloadPathResolver {
    private DownloadPathResolver() {
    }

    public enum SkuFolderType {
        /** The unpacked content zip of the SKU's items. */
        CONTENT_ZIP("content"),
        /** The unpacked room images of the SKU. */
        IMAGE_ZIP("room");

        final String folderName;

        SkuFolderType(String folderName) {
            this.folderName = folderName;
        }

        public static SkuFolderType[] all() {
            return values();
        }
    }

    /** The SKU whose files folder is asked for. */
    public static final class SkuPathRequest {
        public final String skuGuid;

        public SkuPathRequest(SkuRecord skuRecord) {
            this.skuGuid = skuRecord.skuGUID;
        }
    }

    /** The folder of the requested SKU's files of the kind. */
    public static String resolve(SkuPathRequest request, SkuFolderType type) {
        return DownloadFolderHelper.getFilesFolderPath(request) + "/" + type.folderName;
    }

    /**
     * Where the SKU's zip of the kind is kept, relative to the download folder (its folder's name
     * with ".zip", beside the unpacked folder).
     */
    public static String getFilePath(SkuRecord sku, SkuFolderType type) {
        return "sku/" + sku.skuGUID + "/" + type.folderName + ".zip";
    }

    public static String getSkuFolderPath(Sku sku, SkuFolderType type) {
        return DownloadFolderHelper.getSkuFolderPath() + "/" + sku.getSkuGuid() + "/" + type.folderName;
    }
}
