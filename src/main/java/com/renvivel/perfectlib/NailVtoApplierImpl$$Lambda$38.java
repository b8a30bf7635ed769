/*
 * Defers a call to NailVtoApplierImpl.access$8300 with a captured boolean, so that work happens
 * only when call is invoked, not when lambdaFactory$ builds the object.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class NailVtoApplierImpl$$Lambda$38 implements Callable {
    private final NailVtoApplierImpl arg$1;
    private final boolean arg$2;

    private NailVtoApplierImpl$$Lambda$38(NailVtoApplierImpl nailVtoApplierImpl, boolean z) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = z;
    }

    public static Callable lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, boolean z) {
        return new NailVtoApplierImpl$$Lambda$38(nailVtoApplierImpl, z);
    }

    @Override
    public final Object call() {
        // The result of access$8300 is returned unchanged as the Callable's value.
        return NailVtoApplierImpl.access$8300(this.arg$1, this.arg$2);
    }
}
