package config;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import json.JsonBuilder;

/**
 * The app's configuration: the key-value pairs that the start-client response brings (servers,
 * ports, URLs, switches). A key never stored reads as the caller's default; a port stored as text
 * reads as a number too.
 */
public class ConfigStore {

    private static final ConfigStore INSTANCE = new ConfigStore();

    private final Map<String, JsonPrimitive> mValues = new ConcurrentHashMap<>();
    private static final DataSetObservable sObservers = new DataSetObservable();

    /** The observer is told (onChanged) each time values are stored. */
    public static void registerObserver(DataSetObserver observer) {
        sObservers.registerObserver(observer);
    }

    public static void unregisterObserver(DataSetObserver observer) {
        sObservers.unregisterObserver(observer);
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /**
     * The store lives in memory and the start-client response fills it: the app's context gives it
     * nothing to read when the app starts.
     */
    public static void init(Context context) {
    }

    public void putBoolean(String key, boolean value) {
        mValues.put(key, new JsonPrimitive(value));
        sObservers.notifyChanged();
    }

    public void putString(String key, String value) {
        mValues.put(key, new JsonPrimitive(value));
        sObservers.notifyChanged();
    }

    /** Stores every non-null value of the object; a null builder stores nothing. */
    public void putAll(JsonBuilder builder) {
        if (builder == null || !builder.getElement().isJsonObject()) {
            return;
        }
        JsonObject object = builder.getElement().getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getValue() != null && entry.getValue().isJsonPrimitive()) {
                mValues.put(entry.getKey(), entry.getValue().getAsJsonPrimitive());
            } else {
                mValues.remove(entry.getKey());
            }
        }
        sObservers.notifyChanged();
    }

    public String getString(String key, String defaultValue) {
        JsonPrimitive value = mValues.get(key);
        return value == null ? defaultValue : value.getAsString();
    }

    public int getInt(String key, int defaultValue) {
        JsonPrimitive value = mValues.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return value.getAsInt();
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        JsonPrimitive value = mValues.get(key);
        return value == null ? defaultValue : value.getAsBoolean();
    }
}
