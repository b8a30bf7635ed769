package com.renvivel.perfectlib.ymk;

import android.content.Context;
import android.content.ContextWrapper;

import com.renvivel.common.PfCommons;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.PreferenceManager;

import java.io.File;
import java.util.Set;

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

    /**
     * The first step of PerfectLib's init, on a background thread: the SDK's preferences and its
     * database are opened before the configuration and the init request need them.
     */
    public static void initInBackground() {
        getInstance();
        PreferenceManager.getInstance();
        YMKDatabase.getReadableDatabase();
        Log.d("Globals", "[initInBackground] done");
    }

    /**
     * Called with the functionalities the licences enable, before PerfectLib reports them.
     */
    public static void onFunctionalitiesLoaded(Set loaded) {
        Log.d("Globals", "[onFunctionalitiesLoaded] " + loaded);
    }

    /**
     * The last step before the handlers start: the external files folder the downloads go to is
     * made when missing.
     */
    public static void initFully() {
        final File folder = new File(getExternalFilesFolderPath());
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Log.w("Globals", "[initFully] can't create " + folder);
        }
    }
}
