package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager;

import com.renvivel.perfectlib.ymk.Globals;

import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ph.kernelctrl.sku.DownloadPathResolver;

import java.io.File;
import java.net.URI;

/**
 * Where downloaded content is kept: folders under the SDK's download folder in the app's private files.
 */
public final class DownloadFolderHelper {
    private DownloadFolderHelper() {
    }

    public static String getDownloadFolderPath() {
        return Globals.getInstance().getFilesDir().getPath() + "/perfectlib/download";
    }

    public static String getImagePath() {
        return getDownloadFolderPath() + "/image";
    }

    public static String getIdSystemDataPath() {
        return getDownloadFolderPath() + "/idsystem";
    }

    public static String getBackgroundFolderPath() {
        return getDownloadFolderPath() + "/background";
    }

    public static String getSkuFolderPath() {
        return getDownloadFolderPath() + "/sku";
    }

    /**
     * The folder that a SKU's downloaded files are kept under.
     */
    public static String getFilesFolderPath(DownloadPathResolver.SkuPathRequest request) {
        return getSkuFolderPath() + "/" + request.skuGuid;
    }

    /**
     * The folder that a look's downloaded files are kept under.
     */
    public static String getFilesFolderPath(LookMetadata look) {
        return getDownloadFolderPath() + "/look/" + look.getGuid();
    }

    /**
     * The absolute path of a file given relative to the download folder.
     */
    public static String getDestinationFilePath(String relativePath) {
        return getDownloadFolderPath() + "/" + relativePath;
    }

    /**
     * A fresh temporary file for downloading guid's content from uri, or null when the folder can't be made.
     */
    public static File getTempDownloadFileNoThrow(String guid, URI uri) {
        final File dir = new File(getDownloadFolderPath(), "tmp");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String name = uri != null && uri.getPath() != null ? new File(uri.getPath()).getName() : "";
        return new File(dir, guid + "_" + System.nanoTime() + (name.isEmpty() ? "" : "_" + name));
    }
}
