/*
 * A shared, stateless Function that casts each input to SkuSet and returns what
 * ApplyEffectUtility.access$8200 produces for it; lambdaFactory$ always gives the single instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSet;
import io.reactivex.functions.Function;

final /* synthetic */ class ApplyEffectUtility$$Lambda$58 implements Function {
    private static final ApplyEffectUtility$$Lambda$58 instance = new ApplyEffectUtility$$Lambda$58();

    private ApplyEffectUtility$$Lambda$58() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ApplyEffectUtility.access$8200((SkuSet) obj);
    }
}
