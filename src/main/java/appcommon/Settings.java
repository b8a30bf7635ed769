package appcommon;

import util.PreferenceStore;

/**
 * The app's settings the core SDK writes (kept in the app's preferences).
 */
public class Settings {

    public static void booleanSet(String key, boolean value) {
        PreferenceStore.putBoolean(key, value);
    }

    public static boolean booleanGet(String key, boolean defaultValue) {
        return PreferenceStore.getBoolean(key, defaultValue);
    }
}
