/*
 * Stateless Guava Predicate that casts its argument to EffectId and returns
 * MakeupCamInternal.access$19800 for it; one shared instance serves every caller.
 */
package com.renvivel.perfectlib;

import com.google.common.base.Predicate;

final class MakeupCamInternal$$Lambda$43 implements Predicate {
    private static final MakeupCamInternal$$Lambda$43 instance = new MakeupCamInternal$$Lambda$43();

    private MakeupCamInternal$$Lambda$43() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        // A non-EffectId argument fails this cast with ClassCastException.
        return MakeupCamInternal.access$19800((EffectId) obj);
    }
}
