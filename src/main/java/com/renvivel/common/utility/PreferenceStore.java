package com.renvivel.common.utility;

/**
 * A named preference file of the library that is read like SharedPreferences and written one value at a
 * time.
 */
public class PreferenceStore extends BasicPreferences {

    public PreferenceStore(String name) {
        super(DatabaseSharedPreferences.create(name));
    }

    public final void putInt(String key, int value) {
        edit().putInt(key, value).apply();
    }

    public final void putString(String key, String value) {
        edit().putString(key, value).apply();
    }
}
