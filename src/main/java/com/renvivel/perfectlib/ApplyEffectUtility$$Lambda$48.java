/*
 * One shared, stateless Function that casts its input to List and returns whatever
 * ApplyEffectUtility.access$11800 produces for that list.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final /* synthetic */ class ApplyEffectUtility$$Lambda$48 implements Function {
    private static final ApplyEffectUtility$$Lambda$48 instance = new ApplyEffectUtility$$Lambda$48();

    private ApplyEffectUtility$$Lambda$48() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ApplyEffectUtility.access$11800((List) obj);
    }
}
