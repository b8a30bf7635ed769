/*
 * Adapts a NailVtoApplierImpl and a ProductIdCallback into an RxJava Consumer that takes a List
 * and forwards it with both captured values to NailVtoApplierImpl.access$9400.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

import java.util.List;

final class NailVtoApplierImpl$$Lambda$39 implements Consumer {
    private final NailVtoApplierImpl arg$1;
    private final NailVtoApplier.ProductIdCallback arg$2;

    private NailVtoApplierImpl$$Lambda$39(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.ProductIdCallback productIdCallback) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = productIdCallback;
    }

    public static Consumer lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.ProductIdCallback productIdCallback) {
        return new NailVtoApplierImpl$$Lambda$39(nailVtoApplierImpl, productIdCallback);
    }

    @Override
    public final void accept(Object obj) {
        // The cast is to a raw List, so element types are not checked here; only a non-List
        // argument fails, with ClassCastException.
        NailVtoApplierImpl.access$9400(this.arg$1, this.arg$2, (List) obj);
    }
}
