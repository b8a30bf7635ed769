package com.sec.android.milksdk.core.util;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Puts a value of any of the kinds a Bundle holds under a key.
 */
public final class BundleFactory {

    private BundleFactory() {
    }

    /**
     * @return the bundle, with the value under the key
     * @throws IllegalArgumentException for a value a bundle cannot hold
     */
    public static Bundle putValue(String key, Object value, Bundle bundle) {
        if (value == null || value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("cannot put " + value.getClass().getName() + " in a bundle");
        }
        return bundle;
    }

    /**
     * @return the value under the key as the type: the object itself, or read from the JSON text
     * put there; null when the key holds neither
     */
    public static <T> T getObject(String key, Class<T> type, Bundle bundle) {
        Object value = bundle.get(key);
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        if (value instanceof String) {
            return new Gson().fromJson((String) value, type);
        }
        return null;
    }
}
