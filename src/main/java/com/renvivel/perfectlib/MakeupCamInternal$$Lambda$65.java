/*
 * Stateless RxJava Function that casts each item to EffectId and returns
 * MakeupCamInternal.access$18600 for it; every caller uses one shared instance.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$65 implements Function {
    private static final MakeupCamInternal$$Lambda$65 instance = new MakeupCamInternal$$Lambda$65();

    private MakeupCamInternal$$Lambda$65() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.access$18600((EffectId) obj);
    }
}
