/*
 * An RxJava Consumer that forwards each received Optional, along with the captured
 * NailVtoApplierImpl and ApplyCallback, to NailVtoApplierImpl.access$10700.
 */
package com.renvivel.perfectlib;

import com.google.common.base.Optional;
import io.reactivex.functions.Consumer;

final class NailVtoApplierImpl$$Lambda$35 implements Consumer {
    private final NailVtoApplier.ApplyCallback callback;
    private final NailVtoApplierImpl impl;

    private NailVtoApplierImpl$$Lambda$35(NailVtoApplierImpl $this, NailVtoApplier.ApplyCallback callback) {
        this.impl = $this;
        this.callback = callback;
    }

    public static Consumer optionalConsumer(NailVtoApplierImpl impl, NailVtoApplier.ApplyCallback callback) {
        return new NailVtoApplierImpl$$Lambda$35(impl, callback);
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a Guava Optional fails this cast with ClassCastException, so the
        // delegate is not reached.
        NailVtoApplierImpl.access$10700(this.impl, this.callback, (Optional) obj);
    }
}
