/*
 * A Function that passes a captured flag and id, plus the raw input, to
 * ApplyEffectUtility.handleResult.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

final class ApplyEffectUtility$$Lambda$27 implements Function {
    private final boolean flag;
    private final String id;

    private ApplyEffectUtility$$Lambda$27(boolean flag, String id) {
        this.flag = flag;
        this.id = id;
    }

    public static Function create(boolean flag, String id) {
        return new ApplyEffectUtility$$Lambda$27(flag, id);
    }

    @Override
    public Object apply(Object obj) {
        // The input is passed without a cast, so no type check happens here, and whatever value
        // arrives reaches handleResult unchanged.
        return ApplyEffectUtility.handleResult(this.flag, this.id, obj);
    }
}
