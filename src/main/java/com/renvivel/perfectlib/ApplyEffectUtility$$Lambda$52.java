/*
 * A Function that keeps one list from creation. Each apply casts its input to Map and returns
 * ApplyEffectUtility.access$10500 called with the stored list first and the map second.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

final /* synthetic */ class ApplyEffectUtility$$Lambda$52 implements Function {
    private final List arg$1;

    private ApplyEffectUtility$$Lambda$52(List list) {
        this.arg$1 = list;
    }

    public static Function lambdaFactory$(List list) {
        return new ApplyEffectUtility$$Lambda$52(list);
    }

    public Object apply(Object obj) {
        return ApplyEffectUtility.access$10500(this.arg$1, (Map) obj);
    }
}
