/*
 * A stateless Function, shared through getInstance, that executes each ContentZipTask it is given
 * and returns what execute produces.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.sku.ContentZipTask;
import io.reactivex.functions.Function;

final class ApplyEffectUtility$$Lambda$29 implements Function {
    private static final ApplyEffectUtility$$Lambda$29 INSTANCE = new ApplyEffectUtility$$Lambda$29();

    private ApplyEffectUtility$$Lambda$29() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // The work runs on the thread that applies this function; an input of any other type fails
        // the cast.
        return ((ContentZipTask) obj).execute();
    }
}
