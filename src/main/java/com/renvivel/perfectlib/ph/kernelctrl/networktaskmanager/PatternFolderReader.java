package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the files a downloaded pattern keeps in its folder under a look's files folder.
 */
public final class PatternFolderReader {
    private PatternFolderReader() {
    }

    /**
     * The files of the pattern's folder (filesFolder/patternGuid) by name; empty when it has none.
     */
    public static Map<String, File> read(TemplatePattern pattern, String filesFolder) {
        final Map<String, File> files = new LinkedHashMap<>();
        final File[] list = new File(filesFolder, pattern.attr_guid).listFiles();
        if (list != null) {
            for (File file : list) {
                files.put(file.getName(), file);
            }
        }
        return files;
    }
}
