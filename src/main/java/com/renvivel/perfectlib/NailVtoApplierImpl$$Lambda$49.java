/*
 * Wraps a NailVtoApplierImpl into an RxJava Action whose run calls NailVtoApplierImpl.access$8600
 * on it, with no other argument.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

final class NailVtoApplierImpl$$Lambda$49 implements Action {
    private final NailVtoApplierImpl arg$1;

    private NailVtoApplierImpl$$Lambda$49(NailVtoApplierImpl nailVtoApplierImpl) {
        this.arg$1 = nailVtoApplierImpl;
    }

    public static Action lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl) {
        return new NailVtoApplierImpl$$Lambda$49(nailVtoApplierImpl);
    }

    @Override
    public final void run() {
        NailVtoApplierImpl.access$8600(this.arg$1);
    }
}
