package com.renvivel.perfectlib;

import com.google.common.collect.Multimap;
import io.reactivex.functions.Function;

/**
 * Same shape as SkuHandler$$Lambda$203, but it forwards to SkuHandler.valuesList. The types alone
 * would still match if the two were swapped.
 */
final /* synthetic */ class SkuHandler$$Lambda$204 implements Function {
    private final /* synthetic */ Multimap multimap;

    private SkuHandler$$Lambda$204(Multimap multimap) {
        this.multimap = multimap;
    }

    public static Function create(Multimap multimap) {
        return new SkuHandler$$Lambda$204(multimap);
    }

    @Override
    public final Object apply(Object obj) {
        return SkuHandler.valuesList(this.multimap, (Integer) obj);
    }
}
