/*
 * A shared, stateless BiConsumer whose accept casts its first argument to Map and its second to
 * SkuQueryResult.Entry, then hands both to ApplyEffectUtility.access$11300. It returns nothing, so
 * its whole effect comes from that method.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuQueryResult;
import io.reactivex.functions.BiConsumer;

import java.util.Map;

final /* synthetic */ class ApplyEffectUtility$$Lambda$51 implements BiConsumer {
    private static final ApplyEffectUtility$$Lambda$51 instance = new ApplyEffectUtility$$Lambda$51();

    private ApplyEffectUtility$$Lambda$51() {
    }

    public static BiConsumer lambdaFactory$() {
        return instance;
    }

    public void accept(Object obj, Object obj2) {
        ApplyEffectUtility.access$11300((Map) obj, (SkuQueryResult.Entry) obj2);
    }
}
