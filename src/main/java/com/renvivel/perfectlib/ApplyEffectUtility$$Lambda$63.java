/*
 * A single shared Action with no captured values whose run calls
 * ApplyEffectUtility.onTaskFinished; the factory always returns that instance.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

final /* synthetic */ class ApplyEffectUtility$$Lambda$63 implements Action {
    private static final ApplyEffectUtility$$Lambda$63 instance = new ApplyEffectUtility$$Lambda$63();

    private ApplyEffectUtility$$Lambda$63() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    public void run() {
        ApplyEffectUtility.onTaskFinished();
    }
}
