package com.renvivel.perfectlib;

import io.reactivex.functions.BiFunction;

import java.util.Map;

/**
 * Stateless BiFunction with one shared instance. Both inputs must be Maps, and they are passed in
 * order to mergeMaps.
 */
final /* synthetic */ class SkuHandler$$Lambda$172 implements BiFunction {
    private static final SkuHandler$$Lambda$172 instance = new SkuHandler$$Lambda$172();

    private SkuHandler$$Lambda$172() {
    }

    public static BiFunction getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object arg0, Object arg1) {
        return SkuHandler.mergeMaps((Map) arg0, (Map) arg1);
    }
}
