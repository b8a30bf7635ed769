/*
 * Function over Sku values that carries a shared AtomicReference, a boolean flag and a list. Each
 * sku is passed with them to PhotoMakeupInternal.access$8600. The AtomicReference is held by
 * reference, so every holder of the same instance sees what it contains.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

final class SkuMatchFunction implements Function {

    private final AtomicReference reference;
    private final boolean flag;
    private final List skus;

    private SkuMatchFunction(AtomicReference reference, boolean flag, List skus) {
        this.reference = reference;
        this.flag = flag;
        this.skus = skus;
    }

    public static Function create(AtomicReference reference, boolean flag, List skus) {
        return new SkuMatchFunction(reference, flag, skus);
    }

    @Override
    public final Object apply(Object sku) {
        return PhotoMakeupInternal.access$8600(this.reference, this.flag, this.skus, (Sku) sku);
    }

}
