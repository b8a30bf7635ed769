/*
 * A stateless Guava Function that routes each String through ApplyEffectUtility.normalizeString;
 * any other input type throws ClassCastException.
 */
package com.renvivel.perfectlib;

import com.google.common.base.Function;

final class ApplyEffectUtility$$Lambda$37 implements Function {
    private static final ApplyEffectUtility$$Lambda$37 INSTANCE = new ApplyEffectUtility$$Lambda$37();

    private ApplyEffectUtility$$Lambda$37() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ApplyEffectUtility.normalizeString((String) obj);
    }
}
