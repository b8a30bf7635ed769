/*
 * Maps each android.util.Pair to the result of MakeupCamInternal.access$19200; it holds no fields,
 * so one static instance is shared.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$138 implements Function {
    private static final MakeupCamInternal$$Lambda$138 instance = new MakeupCamInternal$$Lambda$138();

    private MakeupCamInternal$$Lambda$138() {
    }

    public static Function create() {
        return instance;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The Pair is raw, so its first and second values are untyped here.
        return MakeupCamInternal.access$19200((Pair) obj);
    }
}
