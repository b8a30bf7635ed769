/*
 * A Callable that fixes a NailVtoApplierImpl and a boolean, then on call() returns the result of
 * NailVtoApplierImpl.access$10500 for them.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class NailVtoApplierImpl$$Lambda$30 implements Callable {
    private final NailVtoApplierImpl impl;
    private final boolean isPatternUnit;

    private NailVtoApplierImpl$$Lambda$30(NailVtoApplierImpl $this, boolean isPatternUnit) {
        this.impl = $this;
        this.isPatternUnit = isPatternUnit;
    }

    public static Callable flagCallable(NailVtoApplierImpl impl, boolean isPatternUnit) {
        return new NailVtoApplierImpl$$Lambda$30(impl, isPatternUnit);
    }

    @Override
    public final Object call() {
        // isPatternUnit is a primitive fixed at construction, so every call() passes the same
        // value.
        return NailVtoApplierImpl.access$10500(this.impl, this.isPatternUnit);
    }
}
