/*
 * Holds debug switches read from an optional JSON file and publishes them through one shared
 * instance that starts out all false and returns to all false on release. init replaces that
 * instance only when the file exists, is non-empty and parses to a non-null object. Any failure is
 * logged and leaves the previous instance in place. The fields are final and are filled by Gson,
 * so a config never changes once built, and readers always see a whole snapshot.
 */
package com.renvivel.perfectlib.internal;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.renvivel.common.PfCommons;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.FileUtils;

import java.io.File;

@Instrumented
@Gsonlizable
public final class DebugConfig {
    /**
     * Volatile, so a reference swapped in by init or release becomes visible to other threads at
     * once.
     */
    public static volatile DebugConfig instance = new DebugConfig();
    public final boolean logcat;
    public final boolean file;
    public final boolean countly;
    public final boolean flushCountly;
    public final boolean debugLog;
    public final boolean http;
    public final boolean requestScheduling;

    /**
     * Package-private flags that DataDumper reads to decide which data folders to copy.
     */
    final boolean dumpDatabases;
    final boolean dumpFiles;
    final boolean dumpPreferences;

    private DebugConfig() {
        this.logcat = false;
        this.file = false;
        this.countly = false;
        this.flushCountly = false;
        this.debugLog = false;
        this.http = false;
        this.requestScheduling = false;
        this.dumpDatabases = false;
        this.dumpFiles = false;
        this.dumpPreferences = false;
    }

    // Loads debug flags from pf.cfg in the app's external files folder, if present.
    public static void init() {
        LogInstrumentation.d("DebugConfig", "[init] start");
        File configFile;
        try {
            configFile = new File(PfCommons.getApplicationContext().getExternalFilesDir(null), "pf.cfg");
            if (!configFile.exists()) {
                LogInstrumentation.d("DebugConfig", "[init] config file is not exist.");
                return;
            }
            final String json = FileUtils.readText(configFile.getPath());
            if (TextUtils.isEmpty(json)) {
                LogInstrumentation.d("DebugConfig", "[init] config file is empty.");
                return;
            }
            // Keys missing from the JSON keep the false values from the private no-argument
            // constructor, which Gson uses to create the object.
            final DebugConfig newConfig = GsonHelper.GSON.fromJson(json, DebugConfig.class);
            // A JSON literal null parses to null; throwing sends that case to the catch, so the
            // old instance stays in place.
            if (newConfig == null) {
                throw new IllegalArgumentException("new config is null");
            }
            instance = newConfig;
        } catch (Throwable error) {
            LogInstrumentation.e("DebugConfig", "[init] failed.", error);
        }
        LogInstrumentation.d("DebugConfig", "[init] finish");
    }

    public static void release() {
        LogInstrumentation.d("DebugConfig", "[release] start");
        instance = new DebugConfig();
        LogInstrumentation.d("DebugConfig", "[release] finish");
    }
}
