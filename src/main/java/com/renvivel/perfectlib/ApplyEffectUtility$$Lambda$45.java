/*
 * A single reusable Function that treats each input as a SkuResponse.Item and returns the value
 * ApplyEffectUtility.access$10100 computes from it. Because nothing is captured, every caller
 * shares the one instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuResponse;
import io.reactivex.functions.Function;

final /* synthetic */ class ApplyEffectUtility$$Lambda$45 implements Function {
    private static final ApplyEffectUtility$$Lambda$45 instance = new ApplyEffectUtility$$Lambda$45();

    private ApplyEffectUtility$$Lambda$45() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ApplyEffectUtility.access$10100((SkuResponse.Item) obj);
    }
}
