package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;

import java.util.Map;

/**
 * The files a pattern of a look keeps in its folder under the look's files folder.
 */
public final class PatternFolderReader {
    private PatternFolderReader() {
    }

    /**
     * The files the pattern names, by address, each kept in filesFolder/patternGuid (to download
     * them and read them once downloaded).
     */
    public static Map<String, IdcFileInfo> read(TemplatePattern pattern, String filesFolder) {
        return IdcFileInfo.mapPatternFiles(pattern, filesFolder);
    }
}
