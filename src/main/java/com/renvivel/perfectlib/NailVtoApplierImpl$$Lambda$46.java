/*
 * Defers a call to NailVtoApplierImpl.access$8100 with a captured int and Map until call is
 * invoked, then returns that method's result unchanged.
 */
package com.renvivel.perfectlib;

import java.util.Map;
import java.util.concurrent.Callable;

final class NailVtoApplierImpl$$Lambda$46 implements Callable {
    private final NailVtoApplierImpl arg$1;
    private final int arg$2;
    private final Map arg$3;

    private NailVtoApplierImpl$$Lambda$46(NailVtoApplierImpl nailVtoApplierImpl, int i, Map map) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = i;
        this.arg$3 = map;
    }

    public static Callable lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, int i, Map map) {
        return new NailVtoApplierImpl$$Lambda$46(nailVtoApplierImpl, i, map);
    }

    @Override
    public final Object call() {
        // The Map is stored by reference, so changes made to it between lambdaFactory$ and call
        // are seen by access$8100.
        return NailVtoApplierImpl.access$8100(this.arg$1, this.arg$2, this.arg$3);
    }
}
