/*
 * Defers a call to NailVtoApplierImpl.access$10600 on the captured applier until call is invoked,
 * and returns whatever that method yields.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class NailVtoApplierImpl$$Lambda$42 implements Callable {
    private final NailVtoApplierImpl arg$1;

    private NailVtoApplierImpl$$Lambda$42(NailVtoApplierImpl nailVtoApplierImpl) {
        this.arg$1 = nailVtoApplierImpl;
    }

    public static Callable lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl) {
        return new NailVtoApplierImpl$$Lambda$42(nailVtoApplierImpl);
    }

    @Override
    public final Object call() {
        return NailVtoApplierImpl.access$10600(this.arg$1);
    }
}
