/*
 * A shared Action with no state whose run calls ApplyEffectUtility.logTransformEnd; lambdaFactory$
 * returns the same instance every time it is asked.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

final /* synthetic */ class ApplyEffectUtility$$Lambda$46 implements Action {
    private static final ApplyEffectUtility$$Lambda$46 instance = new ApplyEffectUtility$$Lambda$46();

    private ApplyEffectUtility$$Lambda$46() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    public void run() {
        ApplyEffectUtility.logTransformEnd();
    }
}
