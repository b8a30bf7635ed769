/*
 * Adapts a NailVtoApplierImpl and an ApplyCallback into an RxJava Consumer of a Guava Optional,
 * and on accept passes both captured values plus that Optional to NailVtoApplierImpl.access$8700.
 */
package com.renvivel.perfectlib;

import com.google.common.base.Optional;
import io.reactivex.functions.Consumer;

final class NailVtoApplierImpl$$Lambda$47 implements Consumer {
    private final NailVtoApplierImpl arg$1;
    private final NailVtoApplier.ApplyCallback arg$2;

    private NailVtoApplierImpl$$Lambda$47(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.ApplyCallback applyCallback) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = applyCallback;
    }

    public static Consumer lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.ApplyCallback applyCallback) {
        return new NailVtoApplierImpl$$Lambda$47(nailVtoApplierImpl, applyCallback);
    }

    @Override
    public final void accept(Object obj) {
        // The Optional is handed over as received, present or absent; any check on it is left to
        // access$8700.
        NailVtoApplierImpl.access$8700(this.arg$1, this.arg$2, (Optional) obj);
    }
}
