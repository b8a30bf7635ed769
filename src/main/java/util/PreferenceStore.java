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

    /** Gives the preferences (and the SDK) the app's context. */
    public static void init(Context context) {
        EventBusHolder.init(context);
    }

    /** whether the flag under the key is stored and set */
    public static boolean getFlag(String key) {
        return getBoolean(key, false);
    }

    /** Forgets the value under the key (nothing happens before the app has given its context). */
    public static void remove(String key) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }

    /** the string under the key, or defValue */
    public static String get(String key, String defValue) {
        return getString(key, defValue);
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

    /** stores the string under the key */
    public static void put(String key, String value) {
        putString(key, value);
    }

    /** Stores the flag under the key (nothing happens before the app has given its context). */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    /** the flag under the key, or the default when none is stored */
    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    /** Stores the text under the key; false before the app has given its context. */
    public static boolean putString(String key, String value) {
        SharedPreferences preferences = preferences();
        if (preferences == null) {
            return false;
        }
        preferences.edit().putString(key, value).apply();
        return true;
    }

    /** the text under the key, or the default when none is stored */
    public static String getString(String key, String defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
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
