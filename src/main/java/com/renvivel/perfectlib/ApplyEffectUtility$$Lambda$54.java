/*
 * A stateless BiConsumer, shared through one instance, that casts its arguments to a Map and a
 * SkuSet and passes them in that order to ApplyEffectUtility.access$11200.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSet;
import io.reactivex.functions.BiConsumer;

import java.util.Map;

final /* synthetic */ class ApplyEffectUtility$$Lambda$54 implements BiConsumer {
    private static final ApplyEffectUtility$$Lambda$54 instance = new ApplyEffectUtility$$Lambda$54();

    private ApplyEffectUtility$$Lambda$54() {
    }

    public static BiConsumer lambdaFactory$() {
        return instance;
    }

    public void accept(Object obj, Object obj2) {
        ApplyEffectUtility.access$11200((Map) obj, (SkuSet) obj2);
    }
}
