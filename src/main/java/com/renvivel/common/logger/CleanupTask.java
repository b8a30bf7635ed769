/*
 * Deletes the files in a FileLogger's log directory that ExpiredLogFilter accepts, given the
 * current time and the logger's two-day keep duration. FileLogger queues it once when it is built.
 */
package com.renvivel.common.logger;

import com.renvivel.common.utility.MoreCollections;

import java.io.File;

final class CleanupTask implements Runnable {

    private FileLogger owner;

    CleanupTask(FileLogger owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final File dir = owner.logDir;
        // If the directory is missing or is a plain file, listFiles would return null, so cleanup
        // is skipped.
        if (dir != null && dir.isDirectory()) {
            final long now = System.currentTimeMillis();
            final long keepDuration = FileLogger.KEEP_DURATION_MILLIS;
            final ExpiredLogFilter filter = new ExpiredLogFilter(owner, now, keepDuration);
            final File[] files = owner.logDir.listFiles(filter);
            if (!MoreCollections.isEmpty(files)) {
                // A failed delete is ignored, and the loop goes on to the next file.
                for (File file : files) {
                    // delete it if out-dated.
                    file.delete();
                }
            }
        }
    }
}
