/*
 * Adapts ApplyEffectUtility.toRecipeId to Guava's Function so that a SkuData can be mapped through
 * it. The object holds no state, so one shared instance serves every caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.sku.SkuData;
import com.google.common.base.Function;

final class ApplyEffectUtility$$Lambda$1 implements Function {
    private static final ApplyEffectUtility$$Lambda$1 INSTANCE = new ApplyEffectUtility$$Lambda$1();

    private ApplyEffectUtility$$Lambda$1() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a SkuData; any other type fails here with ClassCastException.
        return ApplyEffectUtility.toRecipeId((SkuData) obj);
    }
}
