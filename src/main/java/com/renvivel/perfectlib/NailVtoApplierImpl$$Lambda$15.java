/*
 * Turns a fixed NailVtoApplierImpl and int index into an RxJava Function that maps each incoming
 * List through NailVtoApplierImpl.access$7800 and returns its result.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class NailVtoApplierImpl$$Lambda$15 implements Function {
    private final NailVtoApplierImpl impl;
    private final int index;

    private NailVtoApplierImpl$$Lambda$15(NailVtoApplierImpl $this, int index) {
        this.impl = $this;
        this.index = index;
    }

    public static Function listFunction(NailVtoApplierImpl impl, int index) {
        return new NailVtoApplierImpl$$Lambda$15(impl, index);
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a List or the cast throws ClassCastException.
        return NailVtoApplierImpl.access$7800(this.impl, this.index, (List) obj);
    }
}
