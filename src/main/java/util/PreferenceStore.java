package util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import com.sec.android.milksdk.core.platform.EventBusHolder;

/**
 * The app's stored preferences (one SharedPreferences file).
 */
public class PreferenceStore {

    public static final String FILE = "shop_preferences";

    private static SharedPreferences preferences() {
        Context context = EventBusHolder.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Forgets the value under the key (nothing happens before the app has given its context). */
    public static void remove(String key) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }

    public static String getString(String key, String defValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defValue : preferences.getString(key, defValue);
    }

    /** the string under the key, or defValue */
    public static String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defValue : preferences.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defValue : preferences.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defValue : preferences.getLong(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defValue : preferences.getFloat(key, defValue);
    }

    public static Set<String> getStringSet(String key, Set<String> defValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defValue : preferences.getStringSet(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    /** stores the string under the key */
    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public static void putInt(String key, int value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public static void putLong(String key, long value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public static void putFloat(String key, float value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putFloat(key, value).apply();
        }
    }

    public static void putStringSet(String key, Set<String> value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putStringSet(key, value).apply();
        }
    }
}
