/*
 * Captures an ApplyCallback and a Throwable so that reporting the error can be deferred. run()
 * later passes both, in that order, to PhotoMakeupInternal.access$17700.
 */
package com.renvivel.perfectlib;

final class ApplyErrorRunnable implements Runnable {

    private final VtoApplier.ApplyCallback callback;
    private final Throwable throwable;

    private ApplyErrorRunnable(VtoApplier.ApplyCallback callback, Throwable throwable) {
        this.callback = callback;
        this.throwable = throwable;
    }

    public static Runnable create(VtoApplier.ApplyCallback callback, Throwable throwable) {
        return new ApplyErrorRunnable(callback, throwable);
    }

    @Override
    public final void run() {
        PhotoMakeupInternal.access$17700(this.callback, this.throwable);
    }
}
