/*
 * Stateless Function that casts each emitted item to List and returns whatever
 * SkuHandler.immutableFiles gives for it. One shared instance serves every caller.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final /* synthetic */ class SkuHandler$$Lambda$184 implements Function {
    private static final /* synthetic */ SkuHandler$$Lambda$184 instance = new SkuHandler$$Lambda$184();

    private SkuHandler$$Lambda$184() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-List item throws ClassCastException here. The raw cast does not check element
        // types.
        return SkuHandler.immutableFiles((List) obj);
    }
}
