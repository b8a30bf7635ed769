/*
 * A stateless RxJava Function that turns a RequestTask.Response into whatever
 * ApplyEffectUtility.parseResponse returns. getInstance hands out the one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import io.reactivex.functions.Function;

final class ApplyEffectUtility$$Lambda$18 implements Function {
    private static final ApplyEffectUtility$$Lambda$18 INSTANCE = new ApplyEffectUtility$$Lambda$18();

    private ApplyEffectUtility$$Lambda$18() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Any input that is not a RequestTask.Response fails at this cast.
        return ApplyEffectUtility.parseResponse((RequestTask.Response) obj);
    }
}
