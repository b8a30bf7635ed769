package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import java.io.File;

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
}
