/*
 * A stateless Function, reused through one static instance, that casts its input to String and
 * returns the result of SkuSetUnit.trimSkuSetId for that string.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import io.reactivex.functions.Function;

final /* synthetic */ class ApplyEffectUtility$$Lambda$47 implements Function {
    private static final ApplyEffectUtility$$Lambda$47 instance = new ApplyEffectUtility$$Lambda$47();

    private ApplyEffectUtility$$Lambda$47() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return SkuSetUnit.trimSkuSetId((String) obj);
    }
}
