/*
 * Holds the process's in-memory shared values in three maps keyed by name, reached through one
 * lazily created instance; SharedMemoryVariableManager locks on that instance before each read or
 * write of the maps.
 */
package com.samsung.android.sdk.smp.common.sharedvariable;

import java.util.HashMap;
import java.util.Set;

public final class SharedMemoryVariable {
    public static SharedMemoryVariable sSharedMemoryVariable;

    public final HashMap<String, Set<String>> mStringSetVariables;
    public final HashMap<String, Boolean> mBooleanVariables;
    public final HashMap<String, Integer> mIntegerVariables;

    /**
     * Synchronized on the class so two first calls cannot create two instances.
     */
    public static synchronized SharedMemoryVariable getInstance() {
        if (sSharedMemoryVariable == null) {
            sSharedMemoryVariable = new SharedMemoryVariable();
        }

        return sSharedMemoryVariable;
    }

    public SharedMemoryVariable() {
        mStringSetVariables = new HashMap<>();
        mBooleanVariables = new HashMap<>();
        mIntegerVariables = new HashMap<>();
    }
}
