/*
 * A stateless Guava Function that passes each String to ApplyEffectUtility.transformString; a
 * non-String input fails at the cast.
 */
package com.renvivel.perfectlib;

import com.google.common.base.Function;

final class ApplyEffectUtility$$Lambda$36 implements Function {
    private static final ApplyEffectUtility$$Lambda$36 INSTANCE = new ApplyEffectUtility$$Lambda$36();

    private ApplyEffectUtility$$Lambda$36() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ApplyEffectUtility.transformString((String) obj);
    }
}
