/*
 * Holds a NailVtoApplierImpl, a Throwable and an IntensitiesCallback, fixed when lambdaFactory$
 * builds the object, and on run passes all three to NailVtoApplierImpl.access$10100.
 */
package com.renvivel.perfectlib;

final class NailVtoApplierImpl$$Lambda$41 implements Runnable {
    private final NailVtoApplierImpl arg$1;
    private final Throwable arg$2;
    private final NailVtoApplier.IntensitiesCallback arg$3;

    private NailVtoApplierImpl$$Lambda$41(NailVtoApplierImpl nailVtoApplierImpl, Throwable th, NailVtoApplier.IntensitiesCallback intensitiesCallback) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = th;
        this.arg$3 = intensitiesCallback;
    }

    public static Runnable lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, Throwable th, NailVtoApplier.IntensitiesCallback intensitiesCallback) {
        return new NailVtoApplierImpl$$Lambda$41(nailVtoApplierImpl, th, intensitiesCallback);
    }

    @Override
    public final void run() {
        // Because the captured fields are final, repeated run calls forward the same Throwable and
        // callback each time.
        NailVtoApplierImpl.access$10100(this.arg$1, this.arg$2, this.arg$3);
    }
}
