/*
 * Stateless RxJava Function that casts each item to List and returns
 * MakeupCamInternal.access$18500 for it; every caller uses one shared instance.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternal$$Lambda$61 implements Function {
    private static final MakeupCamInternal$$Lambda$61 instance = new MakeupCamInternal$$Lambda$61();

    private MakeupCamInternal$$Lambda$61() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.access$18500((List) obj);
    }
}
