/*
 * A Runnable carrying a NailVtoApplierImpl, a Throwable and an ApplyCallback, all fixed at
 * construction, which on run() passes them to NailVtoApplierImpl.access$11700.
 */
package com.renvivel.perfectlib;

final class NailVtoApplierImpl$$Lambda$21 implements Runnable {
    private final NailVtoApplier.ApplyCallback callback;
    private final Throwable error;
    private final NailVtoApplierImpl impl;

    private NailVtoApplierImpl$$Lambda$21(NailVtoApplierImpl $this, Throwable error, NailVtoApplier.ApplyCallback callback) {
        this.impl = $this;
        this.error = error;
        this.callback = callback;
    }

    /**
     * Only this factory can create instances because the constructor is private; none of the three
     * arguments is checked for null here.
     */
    public static Runnable applyErrorRunnable(NailVtoApplierImpl impl, Throwable error, NailVtoApplier.ApplyCallback callback) {
        return new NailVtoApplierImpl$$Lambda$21(impl, error, callback);
    }

    @Override
    public final void run() {
        NailVtoApplierImpl.access$11700(this.impl, this.error, this.callback);
    }
}
