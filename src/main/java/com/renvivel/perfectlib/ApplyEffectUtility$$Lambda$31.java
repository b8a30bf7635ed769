/*
 * A Guava Function that maps a SkuSetSupportedPattern.ColorReference to the result of
 * ApplyEffectUtility.toColorThemeId. It holds no state, so one shared instance is enough.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern;
import com.google.common.base.Function;

final class ApplyEffectUtility$$Lambda$31 implements Function {
    private static final ApplyEffectUtility$$Lambda$31 INSTANCE = new ApplyEffectUtility$$Lambda$31();

    private ApplyEffectUtility$$Lambda$31() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // A value of any other type fails here with ClassCastException.
        return ApplyEffectUtility.toColorThemeId((SkuSetSupportedPattern.ColorReference) obj);
    }
}
