package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import java.util.Collections;
import java.util.Map;

/**
 * The files of the components being parsed, by the file attribute that names them (a thumbnail,
 * a mask...). DEFAULT knows no file.
 */
public final class IdSystemParser {
    public static final IdSystemParser DEFAULT = new IdSystemParser(Collections.<String, IdcFileInfo>emptyMap());

    public final Map<String, IdcFileInfo> entries;

    public IdSystemParser(Map<String, IdcFileInfo> entries) {
        this.entries = entries;
    }
}
