/*
 * Reads an optional properties file under the app's external files directory. isConfigExist checks
 * for the file once, caches the answer in state, and loads the file on first success;
 * getBoolConfig goes through it, so values are loaded lazily on first read. Subclasses name the
 * file and list the keys with their defaults.
 */
package com.renvivel.perfectlib.ymk.kernelctrl;

import android.util.Pair;

import com.renvivel.common.PfCommons;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public abstract class BaseConfigHelper {
    public static final String DEBUG_ROOT_FOLDER = IO.makeDirPrefix(PfCommons.getApplicationContext().getExternalFilesDir(null).getAbsolutePath());

    public enum ConfigState {
        UNDEFINED(false),
        EXISTENT(true),
        NONEXISTENT(false),
        ;
        final boolean exists;

        ConfigState(boolean exists) {
            this.exists = exists;
        }
    }

    private final Map mConfigs;

    private BaseConfigHelper.ConfigState state;

    public BaseConfigHelper() {
        state = BaseConfigHelper.ConfigState.UNDEFINED;
        mConfigs = new HashMap();
    }

    /**
     * Only keys listed by getDefaultConfigs are kept, each taking the file's value or its default;
     * other keys in the file are ignored. If the file can't be read, state remains EXISTENT with
     * no values, so every lookup falls back to the caller's default.
     */
    private void loadConfig() {
        InputStream is = null;

        java.util.Properties prop = new Properties();
        try {
            is = new FileInputStream(getConfigFilePath());
            prop.load(is);
        } catch (Exception e) {
            Log.e("BaseConfigHelper", "load config failed", e);
            // configs stay empty when the file can't be read
            return;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e("BaseConfigHelper", "close config input stream failed", e);
                }
            }
        }

        for (android.util.Pair keyValue : getDefaultConfigs()) {
            String key = (String) keyValue.first;
            String defaultValue = (String) keyValue.second;
            mConfigs.put(key, prop.getProperty(key, defaultValue));
        }

        Log.d("BaseConfigHelper", "config=" + mConfigs);
    }

    abstract String getConfigFileName();

    abstract android.util.Pair[] getDefaultConfigs();

    /**
     * Returns defaultValue when there is no file or the key has no value; otherwise parseBoolean
     * gives true only for true in any letter case, so yes or 1 read as false rather than the
     * default.
     */
    public final boolean getBoolConfig(String key, boolean defaultValue) {
        if (!isConfigExist()) {
            return defaultValue;
        }

        String value = (String) mConfigs.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Boolean.parseBoolean(value);
        } catch (Exception e) {
            Log.e("BaseConfigHelper", "parsing error", e);
            return defaultValue;
        }
    }


    public final String getConfigFilePath() {
        return DEBUG_ROOT_FOLDER + getConfigFileName();
    }

    /**
     * The file is checked only once per instance, so a file created or removed later is not
     * noticed.
     */
    public final boolean isConfigExist() {
        if (state != BaseConfigHelper.ConfigState.UNDEFINED) {
            return state.exists;
        }

        File file = new File(getConfigFilePath());
        if (file.exists()) {
            state = BaseConfigHelper.ConfigState.EXISTENT;
            loadConfig();
        } else {
            state = BaseConfigHelper.ConfigState.NONEXISTENT;
        }

        return state.exists;
    }

}
