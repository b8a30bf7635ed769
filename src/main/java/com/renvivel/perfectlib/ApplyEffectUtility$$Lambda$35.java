/*
 * A Guava Function, shared through getInstance and holding no state, that converts each SkuSetItem
 * with ApplyEffectUtility.convertSkuSetItem.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetItem;
import com.google.common.base.Function;

final class ApplyEffectUtility$$Lambda$35 implements Function {
    private static final ApplyEffectUtility$$Lambda$35 INSTANCE = new ApplyEffectUtility$$Lambda$35();

    private ApplyEffectUtility$$Lambda$35() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Any input that is not a SkuSetItem throws ClassCastException here.
        return ApplyEffectUtility.convertSkuSetItem((SkuSetItem) obj);
    }
}
