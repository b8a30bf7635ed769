package com.renvivel.common.android;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Access to the files packed in the app (its assets).
 */
public final class Apk {
    private Apk() {
    }

    public static InputStream openAsset(Context context, String path) throws IOException {
        return context.getAssets().open(path);
    }

    /**
     * Copies one asset into a file, replacing what the file held.
     */
    public static void extractAsset(Context context, String path, File target) throws IOException {
        try (InputStream in = openAsset(context, path); OutputStream out = new FileOutputStream(target)) {
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
