/*
 * A single shared Action with no captured values whose run calls
 * ApplyEffectUtility.onTaskCompleted; lambdaFactory$ never builds a second one.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

final /* synthetic */ class ApplyEffectUtility$$Lambda$64 implements Action {
    private static final ApplyEffectUtility$$Lambda$64 instance = new ApplyEffectUtility$$Lambda$64();

    private ApplyEffectUtility$$Lambda$64() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    public void run() {
        ApplyEffectUtility.onTaskCompleted();
    }
}
