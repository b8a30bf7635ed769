/*
 * Adapts an RxJava Consumer that receives a Throwable and forwards it, with the captured
 * NailVtoApplierImpl and ApplyCallback, to NailVtoApplierImpl.access$12300.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class NailVtoApplierImpl$$Lambda$13 implements Consumer {
    private final NailVtoApplier.ApplyCallback callback;
    private final NailVtoApplierImpl impl;

    private NailVtoApplierImpl$$Lambda$13(NailVtoApplierImpl $this, NailVtoApplier.ApplyCallback callback) {
        this.impl = $this;
        this.callback = callback;
    }

    public static Consumer throwableConsumer(NailVtoApplierImpl impl, NailVtoApplier.ApplyCallback callback) {
        return new NailVtoApplierImpl$$Lambda$13(impl, callback);
    }

    @Override
    public final void accept(Object obj) {
        // Argument order is impl, callback, then the cast Throwable; a value that is not a
        // Throwable fails the cast with ClassCastException.
        NailVtoApplierImpl.access$12300(this.impl, this.callback, (Throwable) obj);
    }
}
