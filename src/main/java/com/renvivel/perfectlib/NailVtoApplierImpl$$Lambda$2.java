/*
 * Holds a NailVtoApplierImpl, a Throwable and a DownloadAndApplyCallback so that running it later
 * passes them to NailVtoApplierImpl.access$9900.
 */
package com.renvivel.perfectlib;

final class NailVtoApplierImpl$$Lambda$2 implements Runnable {
    private final NailVtoApplier.DownloadAndApplyCallback callback;
    private final Throwable error;
    private final NailVtoApplierImpl impl;

    private NailVtoApplierImpl$$Lambda$2(NailVtoApplierImpl $this, Throwable error, NailVtoApplier.DownloadAndApplyCallback callback) {
        this.impl = $this;
        this.error = error;
        this.callback = callback;
    }

    /**
     * Unlike the ApplyCallback variants, this one carries the DownloadAndApplyCallback type;
     * argument order is impl, error, callback throughout.
     */
    public static Runnable downloadErrorRunnable(NailVtoApplierImpl impl, Throwable error, NailVtoApplier.DownloadAndApplyCallback callback) {
        return new NailVtoApplierImpl$$Lambda$2(impl, error, callback);
    }

    @Override
    public final void run() {
        NailVtoApplierImpl.access$9900(this.impl, this.error, this.callback);
    }
}
