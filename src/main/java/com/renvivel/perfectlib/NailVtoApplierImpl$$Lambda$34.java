/*
 * A Callable that captures a NailVtoApplierImpl, an int index, a List and a boolean so call() can
 * return what NailVtoApplierImpl.access$8000 gives for them.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class NailVtoApplierImpl$$Lambda$34 implements Callable {
    private final NailVtoApplierImpl impl;
    private final int index;
    private final boolean isPatternUnit;
    private final List list;

    /**
     * The boolean comes last in the constructor and factory but is declared before the list among
     * the fields; the delegate receives impl, index, list, isPatternUnit.
     */
    private NailVtoApplierImpl$$Lambda$34(NailVtoApplierImpl $this, int index, List list, boolean isPatternUnit) {
        this.impl = $this;
        this.index = index;
        this.list = list;
        this.isPatternUnit = isPatternUnit;
    }

    public static Callable listFlagCallable(NailVtoApplierImpl impl, int index, List list, boolean isPatternUnit) {
        return new NailVtoApplierImpl$$Lambda$34(impl, index, list, isPatternUnit);
    }

    @Override
    public final Object call() {
        return NailVtoApplierImpl.access$8000(this.impl, this.index, this.list, this.isPatternUnit);
    }
}
