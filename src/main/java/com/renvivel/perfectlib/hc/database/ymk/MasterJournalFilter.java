package com.renvivel.perfectlib.hc.database.ymk;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the master journal files of one database: names starting with "<database>-mj".
 */
final class MasterJournalFilter implements FilenameFilter {
    private final String prefix;

    MasterJournalFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
