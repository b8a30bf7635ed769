/*
 * A Function that stores a list given at creation. Each apply needs its input to be a
 * ConcurrentHashMap specifically, since any other Map type throws ClassCastException, and returns
 * ApplyEffectUtility.access$9400 for the list and that map.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

final /* synthetic */ class ApplyEffectUtility$$Lambda$55 implements Function {
    private final List arg$1;

    private ApplyEffectUtility$$Lambda$55(List list) {
        this.arg$1 = list;
    }

    public static Function lambdaFactory$(List list) {
        return new ApplyEffectUtility$$Lambda$55(list);
    }

    public Object apply(Object obj) {
        return ApplyEffectUtility.access$9400(this.arg$1, (ConcurrentHashMap) obj);
    }
}
