/*
 * Stores booleans, integers and one string set in memory through the SharedMemoryVariable
 * singleton, so values last only as long as the process. The boolean and integer getters and
 * setters override SharedDataManager's single-process hooks, and the string-set methods track
 * realtime message ids under the fixed key running_realtime_mid_in_fcmservice. Each map access in
 * the overrides and the string-set methods locks on the SharedMemoryVariable instance, while the
 * count and membership queries read the set through getStringSet.
 */
package com.samsung.android.sdk.smp.common.sharedvariable;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.util.SmpLog;

import java.util.HashSet;
import java.util.Set;

public final class SharedMemoryVariableManager extends SharedDataManager {
    public static SharedMemoryVariableManager sSharedManager;

    /**
     * Lazily creates the one manager; the context given on the first call is the one passed to the
     * superclass, and contexts from later calls are ignored.
     */
    public static synchronized SharedMemoryVariableManager getInstance(Context context) {
        if (sSharedManager == null) {
            sSharedManager = new SharedMemoryVariableManager(context);
        }

        return sSharedManager;
    }

    public SharedMemoryVariableManager(Context context) {
        super(context);
    }

    public final synchronized int countRunningRealtimeMidsInFcmService() {
        Set<String> stringSet = getStringSet();
        return stringSet.size();
    }

    /**
     * An empty or null mid returns false without reading the set.
     */
    public final synchronized boolean isRunningRealtimeMidInFcmService(String mid) {
        if (!TextUtils.isEmpty(mid)) {
            Set<String> stringSet = getStringSet();
            return stringSet.contains(mid);
        } else {
            return false;
        }
    }

    @Override
    public final boolean getBooleanForSingleProcess(Context context, String key) {
        SharedMemoryVariable sharedMemoryVariable = SharedMemoryVariable.getInstance();
        synchronized (sharedMemoryVariable) {
            // A key never stored, including a null key, gives null from HashMap.get and so reads
            // as false.
            Boolean value = sharedMemoryVariable.mBooleanVariables.get(key);
            return value != null ? value : false;
        }
    }

    @Override
    public final void putBooleanForSingleProcess(Context context, String key, boolean isTrue) {
        SharedMemoryVariable sharedMemoryVariable = SharedMemoryVariable.getInstance();
        synchronized (sharedMemoryVariable) {
            // Empty keys are logged and dropped, so a later get for them returns the default.
            if (!TextUtils.isEmpty(key)) {
                sharedMemoryVariable.mBooleanVariables.put(key, isTrue);
            } else {
                SmpLog.e("SharedMemoryVariable", "putBooleanSet Error. key null");
            }
        }
    }

    @Override
    public final int getIntegerForSingleProcess(Context context, int defaultValue, String key) {
        SharedMemoryVariable sharedMemoryVariable = SharedMemoryVariable.getInstance();
        synchronized (sharedMemoryVariable) {
            // A missing key falls back to defaultValue, e.g. a get with defaultValue 5 before any
            // put returns 5.
            Integer value = sharedMemoryVariable.mIntegerVariables.get(key);
            return value != null ? value : defaultValue;
        }
    }

    @Override
    public final void putIntegerForSingleProcess(Context context, int value, String key) {
        SharedMemoryVariable sharedMemoryVariable = SharedMemoryVariable.getInstance();
        synchronized (sharedMemoryVariable) {
            if (!TextUtils.isEmpty(key)) {
                sharedMemoryVariable.mIntegerVariables.put(key, value);
            } else {
                SmpLog.e("SharedMemoryVariable", "putInteger Error. key null");
            }
        }
    }


    public final void putStringSetForSingleProcess(String mid) {
        SharedMemoryVariable sharedMemoryVariable = SharedMemoryVariable.getInstance();
        synchronized (sharedMemoryVariable) {
            if (!TextUtils.isEmpty("running_realtime_mid_in_fcmservice")) {
                // The set is created on the first add; because it is a HashSet, adding the same
                // mid twice keeps one entry, so the count rises by one only.
                Set<String> valueSet = sharedMemoryVariable.mStringSetVariables.get("running_realtime_mid_in_fcmservice");
                if (valueSet == null) {
                    valueSet = new HashSet<>();
                }
                valueSet.add(mid);
                // Putting the same set object back changes nothing for an existing set; it is what
                // stores the set when it was just created.
                sharedMemoryVariable.mStringSetVariables.put("running_realtime_mid_in_fcmservice", valueSet);
            } else {
                SmpLog.e("SharedMemoryVariable", "putStringSet Error. key null");
            }

        }
    }

    public final void removeStringSetForSingleProcess(String mid) {
        SharedMemoryVariable sharedMemoryVariable = SharedMemoryVariable.getInstance();
        synchronized (sharedMemoryVariable) {
            if (!TextUtils.isEmpty("running_realtime_mid_in_fcmservice")) {
                Set<String> valueSet = sharedMemoryVariable.mStringSetVariables.get("running_realtime_mid_in_fcmservice");
                // Removing before any add, or removing a mid not present, changes nothing; the set
                // stays in the map even when it becomes empty.
                if (valueSet != null) {
                    valueSet.remove(mid);
                }
            } else {
                SmpLog.e("SharedMemoryVariable", "removeStringSet Error. key null");
            }

        }
    }
}
