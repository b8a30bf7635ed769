/*
 * A Guava Function that converts each SkuData it receives through
 * ApplyEffectUtility.convertSkuData. The object holds no state, so one shared instance is reused.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.sku.SkuData;
import com.google.common.base.Function;

final class ApplyEffectUtility$$Lambda$2 implements Function {
    private static final ApplyEffectUtility$$Lambda$2 INSTANCE = new ApplyEffectUtility$$Lambda$2();

    private ApplyEffectUtility$$Lambda$2() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Only SkuData inputs are accepted; any other type fails the cast.
        return ApplyEffectUtility.convertSkuData((SkuData) obj);
    }
}
