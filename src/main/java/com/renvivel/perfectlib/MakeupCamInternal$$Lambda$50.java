/*
 * Stateless RxJava Function that casts each item to VtoSetting and returns
 * MakeupCamInternal.access$12700 for it; every caller uses one shared instance.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$50 implements Function {
    private static final MakeupCamInternal$$Lambda$50 instance = new MakeupCamInternal$$Lambda$50();

    private MakeupCamInternal$$Lambda$50() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.access$12700((VtoSetting) obj);
    }
}
