/*
 * A Callable capturing a NailVtoApplierImpl, an int index and a String, whose call() returns what
 * NailVtoApplierImpl.access$7600 yields for those values.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class NailVtoApplierImpl$$Lambda$3 implements Callable {
    private final NailVtoApplierImpl impl;
    private final int index;
    private final String text;

    private NailVtoApplierImpl$$Lambda$3(NailVtoApplierImpl $this, int index, String text) {
        this.impl = $this;
        this.index = index;
        this.text = text;
    }

    public static Callable stringCallable(NailVtoApplierImpl impl, int index, String text) {
        return new NailVtoApplierImpl$$Lambda$3(impl, index, text);
    }

    @Override
    public final Object call() {
        // Any unchecked exception thrown by the delegate passes out of call() unchanged.
        return NailVtoApplierImpl.access$7600(this.impl, this.index, this.text);
    }
}
