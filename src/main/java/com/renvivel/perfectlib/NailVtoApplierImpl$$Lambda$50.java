/*
 * An RxJava Action with no captured state whose run calls the static
 * NailVtoApplierImpl.access$11800.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

final class NailVtoApplierImpl$$Lambda$50 implements Action {
    /**
     * With no fields to vary, one shared instance serves every caller.
     */
    private static final NailVtoApplierImpl$$Lambda$50 instance = new NailVtoApplierImpl$$Lambda$50();

    private NailVtoApplierImpl$$Lambda$50() {
    }

    public static Action lambdaFactory$() {
        // Each call returns the same object rather than a new one.
        return instance;
    }

    @Override
    public final void run() {
        NailVtoApplierImpl.access$11800();
    }
}
