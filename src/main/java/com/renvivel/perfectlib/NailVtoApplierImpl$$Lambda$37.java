/*
 * Holds a NailVtoApplierImpl, a Throwable and a ProductIdCallback, fixed when lambdaFactory$
 * builds the object, and on run passes all three to NailVtoApplierImpl.access$10200.
 */
package com.renvivel.perfectlib;

final class NailVtoApplierImpl$$Lambda$37 implements Runnable {
    private final NailVtoApplierImpl arg$1;
    private final Throwable arg$2;
    private final NailVtoApplier.ProductIdCallback arg$3;

    private NailVtoApplierImpl$$Lambda$37(NailVtoApplierImpl nailVtoApplierImpl, Throwable th, NailVtoApplier.ProductIdCallback productIdCallback) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = th;
        this.arg$3 = productIdCallback;
    }

    public static Runnable lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, Throwable th, NailVtoApplier.ProductIdCallback productIdCallback) {
        return new NailVtoApplierImpl$$Lambda$37(nailVtoApplierImpl, th, productIdCallback);
    }

    @Override
    public final void run() {
        // The fields are final and nothing is read at run time, so every run call forwards the
        // same captured Throwable and callback.
        NailVtoApplierImpl.access$10200(this.arg$1, this.arg$2, this.arg$3);
    }
}
