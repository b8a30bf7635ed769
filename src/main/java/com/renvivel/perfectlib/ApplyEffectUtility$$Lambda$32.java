/*
 * A stateless Guava Function, shared through getInstance, that converts each
 * YMKPrimitiveData.MakeupColor through ApplyEffectUtility.convertMakeupColor.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.google.common.base.Function;

final class ApplyEffectUtility$$Lambda$32 implements Function {
    private static final ApplyEffectUtility$$Lambda$32 INSTANCE = new ApplyEffectUtility$$Lambda$32();

    private ApplyEffectUtility$$Lambda$32() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a MakeupColor, or the cast throws ClassCastException.
        return ApplyEffectUtility.convertMakeupColor((YMKPrimitiveData.MakeupColor) obj);
    }
}
