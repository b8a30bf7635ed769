/*
 * A shared Callable whose call returns a new thread-safe Set from Guava's
 * Sets.newConcurrentHashSet. Each call therefore yields a separate empty set, even though the
 * Callable itself is one instance.
 */
package com.renvivel.perfectlib;

import com.google.common.collect.Sets;

import java.util.concurrent.Callable;

final /* synthetic */ class ApplyEffectUtility$$Lambda$61 implements Callable {
    private static final ApplyEffectUtility$$Lambda$61 instance = new ApplyEffectUtility$$Lambda$61();

    private ApplyEffectUtility$$Lambda$61() {
    }

    public static Callable lambdaFactory$() {
        return instance;
    }

    public Object call() {
        return Sets.newConcurrentHashSet();
    }
}
