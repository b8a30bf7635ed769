/*
 * Wraps a NailVtoApplierImpl and an ApplyCallback into an RxJava Consumer, built only through
 * lambdaFactory$, whose accept casts its argument to Throwable and hands all three to
 * NailVtoApplierImpl.access$10800.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class NailVtoApplierImpl$$Lambda$36 implements Consumer {
    private final NailVtoApplierImpl arg$1;
    private final NailVtoApplier.ApplyCallback arg$2;

    private NailVtoApplierImpl$$Lambda$36(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.ApplyCallback applyCallback) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = applyCallback;
    }

    public static Consumer lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.ApplyCallback applyCallback) {
        return new NailVtoApplierImpl$$Lambda$36(nailVtoApplierImpl, applyCallback);
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a Throwable fails the cast with ClassCastException before
        // access$10800 is reached.
        NailVtoApplierImpl.access$10800(this.arg$1, this.arg$2, (Throwable) obj);
    }
}
