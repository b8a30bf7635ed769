/*
 * Stateless RxJava Function that casts each item to android.util.Pair and returns what
 * MakeupCamInternal.access$5200 gives for it; getInstance always returns one shared instance.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$42 implements Function {
    private static final MakeupCamInternal$$Lambda$42 instance = new MakeupCamInternal$$Lambda$42();

    private MakeupCamInternal$$Lambda$42() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.access$5200((Pair) obj);
    }
}
