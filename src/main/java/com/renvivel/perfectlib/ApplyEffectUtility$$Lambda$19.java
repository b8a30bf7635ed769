/*
 * A stateless RxJava Function, shared through getInstance, that passes a received Collection to
 * ApplyEffectUtility.processCollection and returns the result.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.Collection;

final class ApplyEffectUtility$$Lambda$19 implements Function {
    private static final ApplyEffectUtility$$Lambda$19 INSTANCE = new ApplyEffectUtility$$Lambda$19();

    private ApplyEffectUtility$$Lambda$19() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // An input of any type other than Collection throws ClassCastException here.
        return ApplyEffectUtility.processCollection((Collection) obj);
    }
}
