/*
 * Base class for key-value storage that checks keys before each access and sends each value type
 * to its own backend. Booleans and integers go to subclass hooks. Longs, strings and removals go
 * through the PrefInteractor singleton's mPref while holding a lock on that object. The string set
 * is read from the in-memory SharedMemoryVariable map. Each accessor that takes a key rejects a
 * null or empty one: it logs an error and returns the caller's default, false, or nothing.
 */
package com.samsung.android.sdk.smp.common.interfaces;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.preference.PrefInteractor;
import com.samsung.android.sdk.smp.common.sharedvariable.SharedMemoryVariable;
import com.samsung.android.sdk.smp.common.util.SmpLog;

import java.util.HashSet;
import java.util.Set;

public abstract class SharedDataManager {
    /**
     * Holds the application context taken from the constructor argument, so this object does not
     * keep a shorter-lived context alive; a null argument throws NullPointerException.
     */
    public final Context mContext;

    public SharedDataManager(final Context context) {
        mContext = context.getApplicationContext();
        final String packageName = mContext.getPackageName();
        StringBuilder builder = new StringBuilder();
        builder.append(packageName);

        builder.append(".smp.provider");
    }

    /**
     * Subclass hook that stores the boolean; within this class it is called only after the key
     * passes the emptiness check, and always with the application context.
     */
    public abstract void putBooleanForSingleProcess(final Context context, final String key, final boolean value);
    public final void putBoolean(final String key, final boolean value) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.e("SharedDataManager", "putBoolean error. key null");
            return;
        }
        InitOptionsHolder.getInstance();
        putBooleanForSingleProcess(mContext, key, value);
    }

    public abstract boolean getBooleanForSingleProcess(final Context context, final String key);
    /**
     * A null or empty key returns false without consulting storage.
     */
    public final boolean getBoolean(final String key) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.e("SharedDataManager", "getBoolean error. key null");
            return false;
        }

        InitOptionsHolder.getInstance();
        return getBooleanForSingleProcess(mContext, key);
    }

    /**
     * Value comes before key in this signature, unlike putString; locking the shared
     * PrefInteractor serializes this edit with the other preference reads and writes in this
     * class.
     */
    public final void putLong(final long value, final String key) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.e("SharedDataManager", "putLong error. key null");
            return;
        }

        InitOptionsHolder.getInstance();
        final PrefInteractor interactor = PrefInteractor.getInstance(mContext);
        synchronized (interactor) {
            interactor.mPref.edit().putLong(key, value).apply();
        }
    }

    /**
     * Returns the boxed default for an empty key; otherwise defaultValue is passed through to the
     * preference lookup.
     */
    public final Long getLong(final long defaultValue, final String key) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.e("SharedDataManager", "getLong error. key null");
            return defaultValue;
        }

        InitOptionsHolder.getInstance();
        final PrefInteractor interactor = PrefInteractor.getInstance(mContext);
        final long result;
        synchronized (interactor) {
            result = interactor.mPref.getLong(key, defaultValue);
        }
        return result;
    }

    public final void putString(final String key, final String value) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.e("SharedDataManager", "putString error. key null");
            return;
        }
        // A null value is stored as an empty string rather than rejected, so the key is still
        // written.
        String valueData = value;
        if (valueData == null) {
            valueData = "";
        }
        InitOptionsHolder.getInstance();
        final PrefInteractor interactor = PrefInteractor.getInstance(mContext);
        synchronized (interactor) {
            interactor.mPref.edit().putString(key, valueData).apply();
        }
    }

    /**
     * An empty key returns defaultValue; otherwise the read runs under the same PrefInteractor
     * lock as the writes.
     */
    public final String getString(final String key, final String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.e("SharedDataManager", "getString error. key null");
            return defaultValue;
        }

        InitOptionsHolder.getInstance();
        final PrefInteractor interactor = PrefInteractor.getInstance(mContext);
        final String result;
        synchronized (interactor) {
            result = interactor.mPref.getString(key, defaultValue);
        }
        return result;
    }

    /**
     * Reads a fixed key from the in-memory SharedMemoryVariable map, not from preferences, while
     * locking that singleton; an absent key yields a new empty HashSet on each call.
     */
    public final Set getStringSet() {
        final String key = "running_realtime_mid_in_fcmservice";
        if (TextUtils.isEmpty(key)) {
            SmpLog.e("SharedDataManager", "getStringSet error. key null");
            return new HashSet<>();
        }

        InitOptionsHolder.getInstance();
        final SharedMemoryVariable variable = SharedMemoryVariable.getInstance();
        synchronized (variable) {
            if (TextUtils.isEmpty(key)) {
                SmpLog.e("SharedMemoryVariable", "getStringSet Error. key null");
                return new HashSet<>();
            }
            if (variable.mStringSetVariables.containsKey(key)) {
                return (Set) variable.mStringSetVariables.get(key);
            }
            return new HashSet<>();
        }
    }

    /**
     * Empty keys are logged and ignored; otherwise the key is removed from the PrefInteractor
     * preferences under the same lock as the writes.
     */
    public final void remove(final String key) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.e("SharedDataManager", "remove error. key null");
            return;
        }

        InitOptionsHolder.getInstance();
        final PrefInteractor interactor = PrefInteractor.getInstance(mContext);
        synchronized (interactor) {
            interactor.mPref.edit().remove(key).apply();
        }
    }

    /**
     * Both integer hooks take the value before the key, matching putInteger and getInteger.
     */
    public abstract void putIntegerForSingleProcess(final Context context, final int value, final String key);
    public final void putInteger(final int value, final String key) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.e("SharedDataManager", "putInteger error. key null");
            return;
        }

        InitOptionsHolder.getInstance();
        putIntegerForSingleProcess(mContext, value, key);
    }

    public abstract int getIntegerForSingleProcess(final Context context, final int defaultValue, final String key);
    /**
     * An empty key returns defaultValue without calling the subclass hook.
     */
    public final int getInteger(final int defaultValue, final String key) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.e("SharedDataManager", "getInteger error. key null");
            return defaultValue;
        }

        InitOptionsHolder.getInstance();
        return getIntegerForSingleProcess(mContext, defaultValue, key);
    }

}
