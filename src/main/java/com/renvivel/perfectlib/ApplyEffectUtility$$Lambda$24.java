/*
 * A stateless RxJava Function that turns a Throwable into the value returned by
 * InternalErrorRetriever.onErrorResumeSingle. It does not call ApplyEffectUtility.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import io.reactivex.functions.Function;

final class ApplyEffectUtility$$Lambda$24 implements Function {
    private static final ApplyEffectUtility$$Lambda$24 INSTANCE = new ApplyEffectUtility$$Lambda$24();

    private ApplyEffectUtility$$Lambda$24() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a Throwable; anything else throws ClassCastException.
        return InternalErrorRetriever.onErrorResumeSingle((Throwable) obj);
    }
}
