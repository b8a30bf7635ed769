/*
 * Stateless Guava Predicate that casts its argument to EffectId and returns
 * MakeupCamInternal.access$20300 for it; every caller shares the single instance.
 */
package com.renvivel.perfectlib;

import com.google.common.base.Predicate;

final class MakeupCamInternal$$Lambda$41 implements Predicate {
    private static final MakeupCamInternal$$Lambda$41 instance = new MakeupCamInternal$$Lambda$41();

    private MakeupCamInternal$$Lambda$41() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        // Any argument that is not an EffectId fails this cast with ClassCastException.
        return MakeupCamInternal.access$20300((EffectId) obj);
    }
}
