package com.renvivel.common.logger;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the log files last written more than keepDuration ago, never the logger's current file.
 */
final class ExpiredLogFilter implements FileFilter {
    private final FileLogger owner;
    private final long now;
    private final long keepDuration;

    ExpiredLogFilter(FileLogger owner, long now, long keepDuration) {
        this.owner = owner;
        this.now = now;
        this.keepDuration = keepDuration;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && !file.equals(owner.logFile) && now - file.lastModified() > keepDuration;
    }
}
