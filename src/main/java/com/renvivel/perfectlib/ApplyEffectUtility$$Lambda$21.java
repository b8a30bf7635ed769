/*
 * A shared, stateless RxJava BiConsumer that passes a Map and then a SkuRecord to
 * ApplyEffectUtility.addSkuRecord.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import io.reactivex.functions.BiConsumer;

import java.util.Map;

final class ApplyEffectUtility$$Lambda$21 implements BiConsumer {
    private static final ApplyEffectUtility$$Lambda$21 INSTANCE = new ApplyEffectUtility$$Lambda$21();

    private ApplyEffectUtility$$Lambda$21() {
    }

    public static BiConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // The first argument must be the Map and the second the SkuRecord; a swapped pair fails
        // with ClassCastException.
        ApplyEffectUtility.addSkuRecord((Map) obj, (SkuRecord) obj2);
    }
}
