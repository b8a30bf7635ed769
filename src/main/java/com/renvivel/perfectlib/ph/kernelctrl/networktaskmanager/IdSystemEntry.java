package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

/**
 * Values of an ID-system component read from its files.
 */
public final class IdSystemEntry {
    private IdSystemEntry() {
    }

    /**
     * The thumbnail a component's template row stores: the local path of its thumbnail file, "" when
     * it has none.
     */
    public static String getThumbnail(String componentGuid, IdcFileInfo thumbnail) {
        return IdcFileInfo.getLocalPath(componentGuid, thumbnail);
    }
}
