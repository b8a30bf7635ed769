package com.renvivel.perfectlib.ymk;

import android.content.Context;
import android.content.ContextWrapper;

import com.renvivel.common.PfCommons;

import java.io.File;

/**
 * The SDK's application-wide context, made once by PerfectLib.init from the app's context.
 */
public final class Globals extends ContextWrapper {
    private static volatile Globals instance;

    public Globals(Context base) {
        super(base);
    }

    public void onCreate() {
        instance = this;
        PfCommons.init(getBaseContext());
    }

    public static Globals getInstance() {
        final Globals globals = instance;
        if (globals == null) {
            throw new IllegalStateException("Globals is not created");
        }
        return globals;
    }

    /**
     * The app's external files folder, or its internal one when there is no external storage.
     */
    public static String getExternalFilesFolderPath() {
        final Globals globals = getInstance();
        final File dir = globals.getExternalFilesDir(null);
        return (dir != null ? dir : globals.getFilesDir()).getPath();
    }
}
