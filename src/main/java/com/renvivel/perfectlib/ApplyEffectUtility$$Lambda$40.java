/*
 * One shared, stateless Function that casts its input to List and returns what
 * ApplyEffectUtility.access$13000 gives for it; lambdaFactory$ hands back that same instance on
 * every call.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final /* synthetic */ class ApplyEffectUtility$$Lambda$40 implements Function {
    private static final ApplyEffectUtility$$Lambda$40 instance = new ApplyEffectUtility$$Lambda$40();

    private ApplyEffectUtility$$Lambda$40() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ApplyEffectUtility.access$13000((List) obj);
    }
}
