package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.utility.FileUtils;
import io.reactivex.functions.Action;

import java.io.File;

/**
 * Removes the downloaded zip and the temporary unzip folder, whether the unzip and move succeeded
 * or not.
 */
final class UnzipTerminateAction implements Action {
    private final File zipFile;
    private final File tempDir;

    private UnzipTerminateAction(File zipFile, File tempDir) {
        this.zipFile = zipFile;
        this.tempDir = tempDir;
    }

    public static Action create(File zipFile, File tempDir) {
        return new UnzipTerminateAction(zipFile, tempDir);
    }

    @Override
    public final void run() {
        FileUtils.deleteRecursive(zipFile);
        FileUtils.deleteRecursive(tempDir);
    }
}
