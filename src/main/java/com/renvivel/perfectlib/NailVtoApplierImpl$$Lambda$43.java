/*
 * Adapts a NailVtoApplierImpl and an IntensitiesCallback into an RxJava Consumer that takes a Map
 * and forwards it with both captured values to NailVtoApplierImpl.access$9200.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class NailVtoApplierImpl$$Lambda$43 implements Consumer {
    private final NailVtoApplierImpl arg$1;
    private final NailVtoApplier.IntensitiesCallback arg$2;

    private NailVtoApplierImpl$$Lambda$43(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.IntensitiesCallback intensitiesCallback) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = intensitiesCallback;
    }

    public static Consumer lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, NailVtoApplier.IntensitiesCallback intensitiesCallback) {
        return new NailVtoApplierImpl$$Lambda$43(nailVtoApplierImpl, intensitiesCallback);
    }

    @Override
    public final void accept(Object obj) {
        // The cast is to a raw Map, so key and value types are not checked here; only a non-Map
        // argument fails, with ClassCastException.
        NailVtoApplierImpl.access$9200(this.arg$1, this.arg$2, (Map) obj);
    }
}
