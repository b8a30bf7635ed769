/*
 * A Guava Function that passes each SkuSetSupportedPattern.ColorReference to
 * ApplyEffectUtility.convertColorReference. It keeps no state, so getInstance returns one shared
 * object.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern;
import com.google.common.base.Function;

final class ApplyEffectUtility$$Lambda$33 implements Function {
    private static final ApplyEffectUtility$$Lambda$33 INSTANCE = new ApplyEffectUtility$$Lambda$33();

    private ApplyEffectUtility$$Lambda$33() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Any input other than a ColorReference throws ClassCastException at this cast.
        return ApplyEffectUtility.convertColorReference((SkuSetSupportedPattern.ColorReference) obj);
    }
}
