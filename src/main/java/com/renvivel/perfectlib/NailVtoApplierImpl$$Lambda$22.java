/*
 * A Callable that stores a NailVtoApplierImpl, an int index and a Set, and on call() returns what
 * NailVtoApplierImpl.access$8200 returns for them.
 */
package com.renvivel.perfectlib;

import java.util.Set;
import java.util.concurrent.Callable;

final class NailVtoApplierImpl$$Lambda$22 implements Callable {
    private final NailVtoApplierImpl impl;
    private final int index;
    private final Set set;

    private NailVtoApplierImpl$$Lambda$22(NailVtoApplierImpl $this, int index, Set set) {
        this.impl = $this;
        this.index = index;
        this.set = set;
    }

    public static Callable setCallable(NailVtoApplierImpl impl, int index, Set set) {
        return new NailVtoApplierImpl$$Lambda$22(impl, index, set);
    }

    @Override
    public final Object call() {
        // The Set is the caller's own instance, so the delegate sees any changes made to it before
        // call() runs.
        return NailVtoApplierImpl.access$8200(this.impl, this.index, this.set);
    }
}
