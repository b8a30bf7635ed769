/*
 * An RxJava Consumer of Throwables that forwards each one, with the captured NailVtoApplierImpl
 * and EffectIdCallback, to NailVtoApplierImpl.access$8900.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class NailVtoApplierImpl$$Lambda$32 implements Consumer {
    private final NailVtoApplier.EffectIdCallback callback;
    private final NailVtoApplierImpl impl;

    private NailVtoApplierImpl$$Lambda$32(NailVtoApplierImpl $this, NailVtoApplier.EffectIdCallback callback) {
        this.impl = $this;
        this.callback = callback;
    }

    public static Consumer effectErrorConsumer(NailVtoApplierImpl impl, NailVtoApplier.EffectIdCallback callback) {
        return new NailVtoApplierImpl$$Lambda$32(impl, callback);
    }

    @Override
    public final void accept(Object obj) {
        // Order is impl, callback, then the cast Throwable; any other type of value throws
        // ClassCastException before the delegate runs.
        NailVtoApplierImpl.access$8900(this.impl, this.callback, (Throwable) obj);
    }
}
