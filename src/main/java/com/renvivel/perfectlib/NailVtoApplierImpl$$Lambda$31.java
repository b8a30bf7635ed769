/*
 * An RxJava Consumer that receives a List and passes it, after the captured NailVtoApplierImpl and
 * EffectIdCallback, to NailVtoApplierImpl.access$9000.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

import java.util.List;

final class NailVtoApplierImpl$$Lambda$31 implements Consumer {
    private final NailVtoApplier.EffectIdCallback callback;
    private final NailVtoApplierImpl impl;

    private NailVtoApplierImpl$$Lambda$31(NailVtoApplierImpl $this, NailVtoApplier.EffectIdCallback callback) {
        this.impl = $this;
        this.callback = callback;
    }

    public static Consumer effectListConsumer(NailVtoApplierImpl impl, NailVtoApplier.EffectIdCallback callback) {
        return new NailVtoApplierImpl$$Lambda$31(impl, callback);
    }

    @Override
    public final void accept(Object obj) {
        // The emitted value must be a List, or the cast throws ClassCastException; its element
        // type is not checked here.
        NailVtoApplierImpl.access$9000(this.impl, this.callback, (List) obj);
    }
}
