/*
 * A shared Function without captured state that casts each input to List and returns the value of
 * ApplyEffectUtility.access$8400 for it; the factory never creates a second instance.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final /* synthetic */ class ApplyEffectUtility$$Lambda$50 implements Function {
    private static final ApplyEffectUtility$$Lambda$50 instance = new ApplyEffectUtility$$Lambda$50();

    private ApplyEffectUtility$$Lambda$50() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ApplyEffectUtility.access$8400((List) obj);
    }
}
