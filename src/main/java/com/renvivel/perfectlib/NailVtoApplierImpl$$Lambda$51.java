/*
 * Wraps a NailVtoApplierImpl into an RxJava Consumer that casts its argument to Throwable and
 * passes both to NailVtoApplierImpl.access$9700.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class NailVtoApplierImpl$$Lambda$51 implements Consumer {
    private final NailVtoApplierImpl arg$1;

    private NailVtoApplierImpl$$Lambda$51(NailVtoApplierImpl nailVtoApplierImpl) {
        this.arg$1 = nailVtoApplierImpl;
    }

    public static Consumer lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl) {
        return new NailVtoApplierImpl$$Lambda$51(nailVtoApplierImpl);
    }

    @Override
    public final void accept(Object obj) {
        NailVtoApplierImpl.access$9700(this.arg$1, (Throwable) obj);
    }
}
