/*
 * Stateless Function with one shared instance. It casts each item to Boolean and returns
 * SkuHandler.logNeedToUpdate's result for it.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

final /* synthetic */ class SkuHandler$$Lambda$2 implements Function {
    private static final /* synthetic */ SkuHandler$$Lambda$2 instance = new SkuHandler$$Lambda$2();

    private SkuHandler$$Lambda$2() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-Boolean item throws ClassCastException here.
        return SkuHandler.logNeedToUpdate((Boolean) obj);
    }
}
