/*
 * One reusable Function that casts its input to SkuQueryResult and returns what
 * ApplyEffectUtility.access$10300 derives from it. Having no fields beyond the static instance, it
 * is shared by every caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuQueryResult;
import io.reactivex.functions.Function;

final /* synthetic */ class ApplyEffectUtility$$Lambda$53 implements Function {
    private static final ApplyEffectUtility$$Lambda$53 instance = new ApplyEffectUtility$$Lambda$53();

    private ApplyEffectUtility$$Lambda$53() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ApplyEffectUtility.access$10300((SkuQueryResult) obj);
    }
}
