/*
 * Adapts a NailVtoApplierImpl and a ProductIdCallback into an RxJava Consumer that accepts a
 * Throwable and forwards it with both captured values to NailVtoApplierImpl.access$9300.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class NailVtoApplierImpl$$Lambda$40 implements Consumer {
    private final NailVtoApplierImpl arg$1;
    private final NailVtoApplier.ProductIdCallback arg$2;

    private NailVtoApplierImpl$$Lambda$40(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.ProductIdCallback productIdCallback) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = productIdCallback;
    }

    public static Consumer lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.ProductIdCallback productIdCallback) {
        return new NailVtoApplierImpl$$Lambda$40(nailVtoApplierImpl, productIdCallback);
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a Throwable fails the cast with ClassCastException, so access$9300
        // only ever receives a Throwable or null.
        NailVtoApplierImpl.access$9300(this.arg$1, this.arg$2, (Throwable) obj);
    }
}
