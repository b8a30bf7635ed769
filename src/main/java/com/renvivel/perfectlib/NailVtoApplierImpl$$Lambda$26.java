/*
 * A Callable holding only a NailVtoApplierImpl and an int index; call() returns the result of
 * NailVtoApplierImpl.access$7200 for that pair.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class NailVtoApplierImpl$$Lambda$26 implements Callable {
    private final NailVtoApplierImpl impl;
    private final int index;

    private NailVtoApplierImpl$$Lambda$26(NailVtoApplierImpl $this, int index) {
        this.impl = $this;
        this.index = index;
    }

    public static Callable indexCallable(NailVtoApplierImpl impl, int index) {
        return new NailVtoApplierImpl$$Lambda$26(impl, index);
    }

    @Override
    public final Object call() {
        // The index is a primitive fixed at construction, so every call() passes the same value.
        return NailVtoApplierImpl.access$7200(this.impl, this.index);
    }
}
