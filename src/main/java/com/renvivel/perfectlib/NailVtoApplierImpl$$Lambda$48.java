/*
 * Adapts a NailVtoApplierImpl and an ApplyCallback into an RxJava Consumer that accepts a
 * Throwable and forwards it with both captured values to NailVtoApplierImpl.access$8800.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class NailVtoApplierImpl$$Lambda$48 implements Consumer {
    private final NailVtoApplierImpl arg$1;
    private final NailVtoApplier.ApplyCallback arg$2;

    private NailVtoApplierImpl$$Lambda$48(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.ApplyCallback applyCallback) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = applyCallback;
    }

    public static Consumer lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.ApplyCallback applyCallback) {
        return new NailVtoApplierImpl$$Lambda$48(nailVtoApplierImpl, applyCallback);
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a Throwable fails the cast with ClassCastException before
        // access$8800 is reached.
        NailVtoApplierImpl.access$8800(this.arg$1, this.arg$2, (Throwable) obj);
    }
}
