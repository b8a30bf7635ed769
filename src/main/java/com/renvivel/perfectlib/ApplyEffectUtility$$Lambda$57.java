/*
 * A Function bound to one ConcurrentHashMap when built. Each apply casts its input to List and
 * returns ApplyEffectUtility.access$6900 with the captured map first and the list second, reusing
 * the same map for every element.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

final /* synthetic */ class ApplyEffectUtility$$Lambda$57 implements Function {
    private final ConcurrentHashMap arg$1;

    private ApplyEffectUtility$$Lambda$57(ConcurrentHashMap concurrentHashMap) {
        this.arg$1 = concurrentHashMap;
    }

    public static Function lambdaFactory$(ConcurrentHashMap concurrentHashMap) {
        return new ApplyEffectUtility$$Lambda$57(concurrentHashMap);
    }

    public Object apply(Object obj) {
        return ApplyEffectUtility.access$6900(this.arg$1, (List) obj);
    }
}
