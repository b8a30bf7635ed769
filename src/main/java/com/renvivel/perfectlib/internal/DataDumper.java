/*
 * Copies the app's private databases, files and shared_prefs folders into a timestamped folder
 * under external files storage, each one only when its DebugConfig flag is on. dumpData builds the
 * destination path once, so all folders from one call land side by side.
 */
package com.renvivel.perfectlib.internal;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.perfectlib.ymk.Globals;

import java.io.File;
import java.io.FileNotFoundException;

public class DataDumper {
    public static void dumpData() throws FileNotFoundException {
        // For example, at a time of 12345 ms the folders go to <external
        // files>/pf_dump_data_12345/databases and so on.
        final String destPath = Globals.getExternalFilesFolderPath() + "/pf_dump_data_" + System.currentTimeMillis();
        if (DebugConfig.instance.dumpDatabases) {
            copyDataFolder("databases", destPath);
        }
        if (DebugConfig.instance.dumpFiles) {
            copyDataFolder("files", destPath);
        }
        if (DebugConfig.instance.dumpPreferences) {
            copyDataFolder("shared_prefs", destPath);
        }
    }

    private static void copyDataFolder(final String folderName,
                                       final String dst)
            throws FileNotFoundException {
        // Copying is blocking file I/O, so this asserts a worker thread; every caller of dumpData
        // inherits that requirement.
        Threads.assertWorkerThread();

        final String dataDir;
        // Picks the data directory that matches the storage mode Globals reports, so the dump
        // comes from the storage actually in use.
        if (Globals.getInstance().isDeviceProtectedStorage()) {
            dataDir = Globals.getInstance().getApplicationInfo().deviceProtectedDataDir;
        } else {
            dataDir = Globals.getInstance().getApplicationInfo().dataDir;
        }

        final File src = new File(dataDir, folderName);
        final File dstFolder = new File(dst, folderName);
        if (src.exists()) {
            // The copy runs only when mkdirs reports that it created the folder; a source folder
            // that does not exist is skipped without any log.
            if (dstFolder.mkdirs()) {
                FileUtils.copy(src, dstFolder);
            }
        }
    }
}
