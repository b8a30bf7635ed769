/*
 * Wraps a NailVtoApplierImpl, an int index and a List as a Callable whose call() returns whatever
 * NailVtoApplierImpl.access$10400 returns for those three values.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class NailVtoApplierImpl$$Lambda$11 implements Callable {
    private final NailVtoApplierImpl impl;
    private final int index;
    private final List list;

    private NailVtoApplierImpl$$Lambda$11(NailVtoApplierImpl $this, int index, List list) {
        this.impl = $this;
        this.index = index;
        this.list = list;
    }

    public static Callable listCallable(NailVtoApplierImpl impl, int index, List list) {
        return new NailVtoApplierImpl$$Lambda$11(impl, index, list);
    }

    @Override
    public final Object call() {
        // The list is stored by reference, so changes made to it after construction are seen by
        // this call.
        return NailVtoApplierImpl.access$10400(this.impl, this.index, this.list);
    }
}
