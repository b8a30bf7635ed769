/*
 * Adapts a NailVtoApplierImpl and an IntensitiesCallback into an RxJava Consumer that accepts a
 * Throwable and forwards it with both captured values to NailVtoApplierImpl.access$9100.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class NailVtoApplierImpl$$Lambda$44 implements Consumer {
    private final NailVtoApplierImpl arg$1;
    private final NailVtoApplier.IntensitiesCallback arg$2;

    private NailVtoApplierImpl$$Lambda$44(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.IntensitiesCallback intensitiesCallback) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = intensitiesCallback;
    }

    public static Consumer lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.IntensitiesCallback intensitiesCallback) {
        return new NailVtoApplierImpl$$Lambda$44(nailVtoApplierImpl, intensitiesCallback);
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a Throwable fails the cast with ClassCastException before
        // access$9100 is reached.
        NailVtoApplierImpl.access$9100(this.arg$1, this.arg$2, (Throwable) obj);
    }
}
