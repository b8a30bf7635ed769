/*
 * A shared, stateless Guava Function that maps each String through ApplyEffectUtility.mapString; a
 * non-String input fails the cast.
 */
package com.renvivel.perfectlib;

import com.google.common.base.Function;

final class ApplyEffectUtility$$Lambda$38 implements Function {
    private static final ApplyEffectUtility$$Lambda$38 INSTANCE = new ApplyEffectUtility$$Lambda$38();

    private ApplyEffectUtility$$Lambda$38() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ApplyEffectUtility.mapString((String) obj);
    }
}
