/*
 * A Predicate bound to one ConcurrentHashMap at creation, so every test call consults the same map
 * instance. test casts the input to String and returns the boolean from
 * ApplyEffectUtility.access$11400, given the map and the string.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Predicate;

import java.util.concurrent.ConcurrentHashMap;

final /* synthetic */ class ApplyEffectUtility$$Lambda$56 implements Predicate {
    private final ConcurrentHashMap arg$1;

    private ApplyEffectUtility$$Lambda$56(ConcurrentHashMap concurrentHashMap) {
        this.arg$1 = concurrentHashMap;
    }

    public static Predicate lambdaFactory$(ConcurrentHashMap concurrentHashMap) {
        return new ApplyEffectUtility$$Lambda$56(concurrentHashMap);
    }

    public boolean test(Object obj) {
        return ApplyEffectUtility.access$11400(this.arg$1, (String) obj);
    }
}
