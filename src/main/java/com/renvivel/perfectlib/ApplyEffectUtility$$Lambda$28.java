/*
 * A stateless Function that runs the ContentZipTask it receives by calling the task's execute
 * method and returns that method's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.sku.ContentZipTask;
import io.reactivex.functions.Function;

final class ApplyEffectUtility$$Lambda$28 implements Function {
    private static final ApplyEffectUtility$$Lambda$28 INSTANCE = new ApplyEffectUtility$$Lambda$28();

    private ApplyEffectUtility$$Lambda$28() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // execute runs on whichever thread applies this function, and an input that is not a
        // ContentZipTask throws ClassCastException.
        return ((ContentZipTask) obj).execute();
    }
}
