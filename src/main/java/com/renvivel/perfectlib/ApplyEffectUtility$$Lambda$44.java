/*
 * One shared Function with no state that casts each input to SkuResponse.Result and returns what
 * ApplyEffectUtility.access$8300 yields for it. lambdaFactory$ always returns the same instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuResponse;
import io.reactivex.functions.Function;

final /* synthetic */ class ApplyEffectUtility$$Lambda$44 implements Function {
    private static final ApplyEffectUtility$$Lambda$44 instance = new ApplyEffectUtility$$Lambda$44();

    private ApplyEffectUtility$$Lambda$44() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ApplyEffectUtility.access$8300((SkuResponse.Result) obj);
    }
}
