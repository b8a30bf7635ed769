/*
 * Marks the hand module as bundled. ModuleConfig loads this class by its full name and checks that
 * its version matches.
 */
package com.renvivel.perfectlib.internal;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepClassMembers;

@Keep
@KeepClassMembers
final class ModuleHand implements ModuleConfig.Provider {
    @Override
    public final String getModuleName() {
        return "PerfectLibHand";
    }

    @Override
    public final String getVersionName() {
        return "5.13.1.95112008";
    }
}
