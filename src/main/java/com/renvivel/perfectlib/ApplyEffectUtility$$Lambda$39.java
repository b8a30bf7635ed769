/*
 * A Comparator that orders YMKPrimitiveData.Effect values by delegating to
 * ApplyEffectUtility.compareEffects. The single shared instance holds no state.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;

import java.util.Comparator;

final class ApplyEffectUtility$$Lambda$39 implements Comparator {
    private static final ApplyEffectUtility$$Lambda$39 INSTANCE = new ApplyEffectUtility$$Lambda$39();

    private ApplyEffectUtility$$Lambda$39() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Under the Comparator contract, a negative result places the first Effect before the
        // second.
        return ApplyEffectUtility.compareEffects((YMKPrimitiveData.Effect) obj, (YMKPrimitiveData.Effect) obj2);
    }
}
