package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;

import java.io.File;

/**
 * A SKU's room images kept as local files: the folder named by the path suffix under the SKU's
 * files folder holds them by image name (an item's thumbnail under the item's GUID). A path is ""
 * when its file is not there.
 */
public final class RoomImageInfo {
    private final File folder;

    public RoomImageInfo(SkuRecord skuRecord, String roomFilePathSuffix) {
        folder = new File(DownloadFolderHelper.getFilesFolderPath(skuRecord.getDownloadInfo()), roomFilePathSuffix);
    }

    public String getMenuImagePath() {
        return pathOf(new File(folder, "menu.png"));
    }

    public String getMenuPopupImagePath() {
        return pathOf(new File(folder, "menu_popup_n.png"));
    }

    public String getSkuThumbnailPath() {
        return pathOf(new File(folder, "sku_thumbnail.png"));
    }

    public String getItemThumbnailPath(String itemGuid) {
        return pathOf(new File(new File(folder, itemGuid), "item_thumbnail.png"));
    }

    private static String pathOf(File file) {
        return file.isFile() ? file.getAbsolutePath() : "";
    }
}
