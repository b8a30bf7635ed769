package com.sec.android.milksdk.core.util;

import android.content.Context;

import java.io.File;

/**
 * Clears the data the app keeps outside its database for the current mode: its cached files.
 */
public class AppDataCleaner {

    public static void clear(Context context) {
        if (context != null) {
            delete(context.getCacheDir(), false);
        }
    }

    private static void delete(File file, boolean self) {
        File[] children = file == null ? null : file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self && file != null) {
            file.delete();
        }
    }
}
