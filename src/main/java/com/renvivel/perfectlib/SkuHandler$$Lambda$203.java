package com.renvivel.perfectlib;

import com.google.common.collect.Multimap;
import io.reactivex.functions.Function;

/**
 * Maps each Integer item, with a captured multimap, through SkuHandler.valuesObservable. A null
 * Integer is forwarded as null rather than unboxed.
 */
final /* synthetic */ class SkuHandler$$Lambda$203 implements Function {
    private final /* synthetic */ Multimap multimap;

    private SkuHandler$$Lambda$203(Multimap multimap) {
        this.multimap = multimap;
    }

    public static Function create(Multimap multimap) {
        return new SkuHandler$$Lambda$203(multimap);
    }

    @Override
    public final Object apply(Object obj) {
        return SkuHandler.valuesObservable(this.multimap, (Integer) obj);
    }
}
