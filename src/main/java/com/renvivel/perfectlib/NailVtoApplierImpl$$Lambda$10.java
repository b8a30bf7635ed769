/*
 * Bundles a NailVtoApplierImpl, a Throwable and an ApplyCallback into a Runnable that forwards all
 * three to NailVtoApplierImpl.access$12100 when run.
 */
package com.renvivel.perfectlib;

final class NailVtoApplierImpl$$Lambda$10 implements Runnable {
    private final NailVtoApplier.ApplyCallback callback;
    private final Throwable error;
    private final NailVtoApplierImpl impl;

    private NailVtoApplierImpl$$Lambda$10(NailVtoApplierImpl $this, Throwable error, NailVtoApplier.ApplyCallback callback) {
        this.impl = $this;
        this.error = error;
        this.callback = callback;
    }

    /**
     * The constructor is private, so this factory is the only way to build one; the three values
     * are captured once and never change.
     */
    public static Runnable applyErrorRunnable(NailVtoApplierImpl impl, Throwable error, NailVtoApplier.ApplyCallback callback) {
        return new NailVtoApplierImpl$$Lambda$10(impl, error, callback);
    }

    @Override
    public final void run() {
        NailVtoApplierImpl.access$12100(this.impl, this.error, this.callback);
    }
}
