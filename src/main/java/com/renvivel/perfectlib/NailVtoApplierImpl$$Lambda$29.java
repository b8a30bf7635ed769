/*
 * A Runnable that stores a NailVtoApplierImpl, a Throwable and an EffectIdCallback and, when run,
 * passes them to NailVtoApplierImpl.access$10000.
 */
package com.renvivel.perfectlib;

final class NailVtoApplierImpl$$Lambda$29 implements Runnable {
    private final NailVtoApplier.EffectIdCallback callback;
    private final Throwable error;
    private final NailVtoApplierImpl impl;

    private NailVtoApplierImpl$$Lambda$29(NailVtoApplierImpl $this, Throwable error, NailVtoApplier.EffectIdCallback callback) {
        this.impl = $this;
        this.error = error;
        this.callback = callback;
    }

    /**
     * Of the Runnables in this package shown alongside it, this is the one typed for
     * EffectIdCallback; the private constructor leaves this factory as the only way in.
     */
    public static Runnable effectErrorRunnable(NailVtoApplierImpl impl, Throwable error, NailVtoApplier.EffectIdCallback callback) {
        return new NailVtoApplierImpl$$Lambda$29(impl, error, callback);
    }

    @Override
    public final void run() {
        NailVtoApplierImpl.access$10000(this.impl, this.error, this.callback);
    }
}
