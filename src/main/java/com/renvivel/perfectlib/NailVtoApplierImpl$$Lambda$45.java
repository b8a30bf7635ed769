/*
 * Holds a NailVtoApplierImpl, a Throwable and an ApplyCallback, fixed when lambdaFactory$ builds
 * the object, and on run passes all three to NailVtoApplierImpl.access$9800.
 */
package com.renvivel.perfectlib;

final class NailVtoApplierImpl$$Lambda$45 implements Runnable {
    private final NailVtoApplierImpl arg$1;
    private final Throwable arg$2;
    private final NailVtoApplier.ApplyCallback arg$3;

    private NailVtoApplierImpl$$Lambda$45(NailVtoApplierImpl nailVtoApplierImpl, Throwable th, NailVtoApplier.ApplyCallback applyCallback) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = th;
        this.arg$3 = applyCallback;
    }

    public static Runnable lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, Throwable th, NailVtoApplier.ApplyCallback applyCallback) {
        return new NailVtoApplierImpl$$Lambda$45(nailVtoApplierImpl, th, applyCallback);
    }

    @Override
    public final void run() {
        // Nothing is read at run time, so every run call forwards the same captured Throwable and
        // callback.
        NailVtoApplierImpl.access$9800(this.arg$1, this.arg$2, this.arg$3);
    }
}
