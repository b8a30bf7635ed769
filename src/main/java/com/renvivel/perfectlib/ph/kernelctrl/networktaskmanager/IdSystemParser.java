package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * The files of the components being parsed, by the file attribute that names them (a thumbnail,
 * a mask...). DEFAULT knows no file.
 */
public class IdSystemParser {
    public static final IdSystemParser DEFAULT = new IdSystemParser(Collections.<String, IdcFileInfo>emptyMap());

    public final Map<String, IdcFileInfo> entries;

    public IdSystemParser(Map<String, IdcFileInfo> entries) {
        this.entries = entries;
    }

    /**
     * The components of an ID-system answer that are new or changed, each paired with its
     * modification time, with the files downloaded for them. EMPTY: nothing to update.
     */
    public static final class Response extends IdSystemParser {
        public static final Response EMPTY = new Response(Collections.<String, IdcFileInfo>emptyMap(),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList());

        public final Collection patterns;
        public final Collection hComponents;
        public final Collection palettes;

        public Response(Map<String, IdcFileInfo> entries, Collection patterns, Collection hComponents, Collection palettes) {
            super(entries);
            this.patterns = patterns;
            this.hComponents = hComponents;
            this.palettes = palettes;
        }
    }
}
