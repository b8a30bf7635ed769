/*
 * An RxJava Function that gives ApplyEffectUtility.findInMap the id stored by create and the Map
 * it receives, then returns whatever findInMap produces.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.Map;

final class ApplyEffectUtility$$Lambda$16 implements Function {
    private final String id;

    private ApplyEffectUtility$$Lambda$16(String id) {
        this.id = id;
    }

    public static Function create(String id) {
        return new ApplyEffectUtility$$Lambda$16(id);
    }

    @Override
    public Object apply(Object obj) {
        // Any input that is not a Map fails here with ClassCastException.
        return ApplyEffectUtility.findInMap(this.id, (Map) obj);
    }
}
