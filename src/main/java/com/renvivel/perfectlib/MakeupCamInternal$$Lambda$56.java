/*
 * Stateless Guava Predicate that casts its argument to PerfectEffect and returns
 * MakeupCamInternal.access$15800 for it; one shared instance serves every caller.
 */
package com.renvivel.perfectlib;

import com.google.common.base.Predicate;

final class MakeupCamInternal$$Lambda$56 implements Predicate {
    private static final MakeupCamInternal$$Lambda$56 instance = new MakeupCamInternal$$Lambda$56();

    private MakeupCamInternal$$Lambda$56() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        return MakeupCamInternal.access$15800((PerfectEffect) obj);
    }
}
