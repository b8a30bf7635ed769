/*
 * A shared Function that maps each SkuSetEntry straight to its SKU GUID through getSkuGuid. A null
 * input throws NullPointerException, and any other type throws ClassCastException.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetEntry;
import io.reactivex.functions.Function;

final /* synthetic */ class ApplyEffectUtility$$Lambda$59 implements Function {
    private static final ApplyEffectUtility$$Lambda$59 instance = new ApplyEffectUtility$$Lambda$59();

    private ApplyEffectUtility$$Lambda$59() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ((SkuSetEntry) obj).getSkuGuid();
    }
}
