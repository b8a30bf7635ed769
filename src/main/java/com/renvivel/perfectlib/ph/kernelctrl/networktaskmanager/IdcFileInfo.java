package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.text.TextUtils;

import com.renvivel.common.network.DownloadKey;
import com.renvivel.common.network.DownloadTaskHelper;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadStateMonitors;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.DownloadPriority;

import java.io.File;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A file of an ID-system component: where it is downloaded from and where it is kept.
 */
public final class IdcFileInfo {
    final String url;
    final File localFile;

    public IdcFileInfo(String url, File localFile) {
        this.url = url;
        this.localFile = localFile;
    }

    /**
     * The local path of a component's file; "" when the component has no such file.
     */
    public static String getLocalPath(String componentGuid, IdcFileInfo info) {
        return info == null || info.localFile == null ? "" : info.localFile.getPath();
    }

    /**
     * The files a pattern names (its thumbnail, its masks' files and its eyewear cube masks'
     * files), by address, each kept under the pattern's GUID in the folder by its file name.
     */
    public static Map<String, IdcFileInfo> mapPatternFiles(TemplatePattern pattern, String folder) {
        final Map<String, IdcFileInfo> files = new LinkedHashMap<>();
        final File patternFolder = new File(folder, pattern.attr_guid);
        put(files, patternFolder, pattern.attr_thumbnail);
        for (TemplatePattern.PatternMask group : pattern.pattern_mask) {
            for (TemplatePattern.Mask mask : group.mask) {
                put(files, patternFolder, mask.attr_src);
                put(files, patternFolder, mask.attr_imagesrc);
                put(files, patternFolder, mask.attr_obb_path);
            }
        }
        for (TemplatePattern.CubeMaskList cube : pattern.pattern_mask_cube_eyewear) {
            for (int i = 0; i < cube.mask.size(); i++) {
                final TemplatePattern.CubeMask mask = cube.getMask(i);
                for (String name : new String[]{"front_src", "left_src", "right_src", "env_region_src", "env_map_src", "env_frame_src"}) {
                    put(files, patternFolder, mask.getAttribute(name));
                }
            }
        }
        return files;
    }

    private static void put(Map<String, IdcFileInfo> files, File folder, String url) {
        if (!TextUtils.isEmpty(url)) {
            files.put(url, new IdcFileInfo(url, new File(folder, new File(URI.create(url).getPath()).getName())));
        }
    }

    /**
     * A downloader of the file to its local path, keyed by the component it belongs to.
     */
    public static DownloadTaskHelper.FileDownloader createDownloader(String componentKey, IdcFileInfo info,
                                                                     NetworkTaskManager.TaskPriority priority) {
        return new DownloadTaskHelper.FileDownloader()
                .setURI(NetworkManager.getHeDomainUri(info.url))
                .setKey(DownloadKey.Guid.make(componentKey))
                .setMonitor(DownloadStateMonitors.DEFAULT)
                .setPriority(priority)
                .setThreadPriority(DownloadPriority.getDownloadPriority())
                .setDestination(info.localFile);
    }
}
