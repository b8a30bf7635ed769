package com.renvivel.perfectlib.ymk.kernelctrl.preference;

import com.renvivel.common.utility.PreferenceStore;

/**
 * The library's own settings: the feature switches that the init response turns on or off, read by
 * PerfectLib and the functionality sets.
 */
public class KernelPreferences extends PreferenceStore {

    KernelPreferences(String name) {
        super(name);
    }
}
