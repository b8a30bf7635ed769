/*
 * A shared, stateless Consumer that casts each received object to Throwable and passes it to
 * ApplyEffectUtility.access$11000. A non-Throwable input throws ClassCastException.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final /* synthetic */ class ApplyEffectUtility$$Lambda$65 implements Consumer {
    private static final ApplyEffectUtility$$Lambda$65 instance = new ApplyEffectUtility$$Lambda$65();

    private ApplyEffectUtility$$Lambda$65() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    public void accept(Object obj) {
        ApplyEffectUtility.access$11000((Throwable) obj);
    }
}
