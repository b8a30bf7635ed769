/*
 * Holds an ApplyCallback and a Throwable until run(), which hands both to
 * PhotoMakeupInternal.access$17900. It has the same shape as ApplyErrorRunnable but routes through
 * a different static method.
 */
package com.renvivel.perfectlib;

final class ApplyFailureRunnable implements Runnable {

    private final VtoApplier.ApplyCallback applyCallback;
    private final Throwable throwable;

    private ApplyFailureRunnable(VtoApplier.ApplyCallback applyCallback, Throwable throwable) {
        this.applyCallback = applyCallback;
        this.throwable = throwable;
    }

    public static Runnable create(VtoApplier.ApplyCallback applyCallback, Throwable throwable) {
        return new ApplyFailureRunnable(applyCallback, throwable);
    }

    @Override
    public final void run() {
        PhotoMakeupInternal.access$17900(this.applyCallback, this.throwable);
    }
}
