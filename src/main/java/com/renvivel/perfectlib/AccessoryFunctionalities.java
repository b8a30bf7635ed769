package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.kernelctrl.preference.KernelPreferences;
import com.google.common.base.MoreObjects;

/**
 * The accessory functionality set that PerfectLib keeps beside HandFunctionalities: built empty
 * before init and from the library's preferences once the init response is stored. No caller
 * reads a flag of it, so it holds none.
 */
public final class AccessoryFunctionalities {

    public AccessoryFunctionalities() {
    }

    public AccessoryFunctionalities(KernelPreferences preferences) {
    }

    @Override
    public final String toString() {
        return MoreObjects.toStringHelper("AccessoryFunctionalities").toString();
    }
}
