/*
 * A stateless Action reused through one static instance; run invokes
 * ApplyEffectUtility.access$12300 with no arguments.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

final /* synthetic */ class ApplyEffectUtility$$Lambda$62 implements Action {
    private static final ApplyEffectUtility$$Lambda$62 instance = new ApplyEffectUtility$$Lambda$62();

    private ApplyEffectUtility$$Lambda$62() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    public void run() {
        ApplyEffectUtility.access$12300();
    }
}
