/*
 * An RxJava Function that ignores its input and returns ApplyEffectUtility.checkSku for the flag
 * and Sku fixed at creation. Every item it maps therefore yields a result computed from the same
 * two values.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import io.reactivex.functions.Function;

final class ApplyEffectUtility$$Lambda$22 implements Function {
    private final boolean flag;
    private final Sku sku;

    private ApplyEffectUtility$$Lambda$22(boolean flag, Sku sku) {
        this.flag = flag;
        this.sku = sku;
    }

    public static Function create(boolean flag, Sku sku) {
        return new ApplyEffectUtility$$Lambda$22(flag, sku);
    }

    @Override
    public Object apply(Object obj) {
        return ApplyEffectUtility.checkSku(this.flag, this.sku);
    }
}
