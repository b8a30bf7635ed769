/*
 * A stateless Action, kept as one shared instance, whose run invokes
 * ApplyEffectUtility.access$13800 with no arguments and nothing captured.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

final /* synthetic */ class ApplyEffectUtility$$Lambda$42 implements Action {
    private static final ApplyEffectUtility$$Lambda$42 instance = new ApplyEffectUtility$$Lambda$42();

    private ApplyEffectUtility$$Lambda$42() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    public void run() {
        ApplyEffectUtility.access$13800();
    }
}
