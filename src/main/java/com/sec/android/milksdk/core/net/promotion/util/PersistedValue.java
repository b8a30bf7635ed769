/*
 * setValue writes the store before memory, getValue falls back to parsing the stored string
 * whenever memory holds null, and clear sets null in both; the public methods lock on the
 * instance.
 */
package com.sec.android.milksdk.core.net.promotion.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import logging.Logger2;
import util.PreferenceStore;

/**
 * Keeps the value in memory and as Gson JSON in PreferenceStore under mKey.
 */
@SuppressWarnings("unused")
public class PersistedValue<T> extends ValueHolder<T> {
    private static String TAG = PersistedValue.class.getSimpleName();
    private final Class<T> mClass;
    private final String mKey;

    public PersistedValue(Class<T> clazz, String key) {
        super(null);
        this.mClass = clazz;
        this.mKey = key;
    }

    public PersistedValue(Class<T> clazz, String key, T initialValue) {
        super(initialValue);
        this.mClass = clazz;
        this.mKey = key;
        // Writes initialValue to the store too; a null value here removes any entry already saved
        // under the key.
        setValue(initialValue);
    }

    public synchronized boolean clear() {
        // True only if memory held a value; a value saved in the store but not yet read reports
        // false, though it is still removed.
        return this.setValue(null) != null;
    }

    @Override
    public synchronized T getValue() {
        T rsp = super.getValue();
        if (rsp == null) {
            String persisted = PreferenceStore.getString(this.mKey, null);
            if (persisted != null) {
                try {
                    rsp = GsonHolder.GSON.fromJson(persisted, this.mClass);
                    // super.setValue caches the parsed value without writing it back to the store.
                    super.setValue(rsp);
                } catch (JsonSyntaxException e) {
                    // Bad JSON is logged and null returned; the stored string is kept, so each
                    // later read tries to parse it again.
                    Logger2.error(TAG, "Unable to parse persisted Key:" + this.mKey + " Value:" + persisted + " Class:" + this.mClass.getName());
                }
            }
        }
        return rsp;
    }

    protected boolean persist(T value) {
        boolean ok;

        if (value == null) {
            PreferenceStore.remove(this.mKey);
            ok = false;
        } else {
            String persisted = GsonHolder.GSON.toJson(value);
            ok = PreferenceStore.putString(this.mKey, persisted);
        }

        return ok;
    }

    @Override
    public synchronized T setValue(T newValue) {
        // The persist result is ignored: the memory value changes even if the store write fails.
        this.persist(newValue);
        return super.setValue(newValue);
    }

    private static class GsonHolder {
        static Gson GSON = new Gson();
    }
}
