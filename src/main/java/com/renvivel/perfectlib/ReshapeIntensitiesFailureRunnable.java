/*
 * Defers reporting one Throwable to a ReshapeIntensitiesCallback. run() calls
 * PhotoMakeupInternal.access$13700 with the throwable first and the callback second, the reverse
 * of ReshapeIntensitiesErrorConsumer's order.
 */
package com.renvivel.perfectlib;

final class ReshapeIntensitiesFailureRunnable implements Runnable {

    private final Throwable throwable;
    private final VtoApplier.ReshapeIntensitiesCallback callback;

    private ReshapeIntensitiesFailureRunnable(Throwable e, VtoApplier.ReshapeIntensitiesCallback callback) {
        this.throwable = e;
        this.callback = callback;
    }

    public static Runnable create(Throwable e, VtoApplier.ReshapeIntensitiesCallback callback) {
        return new ReshapeIntensitiesFailureRunnable(e, callback);
    }

    @Override
    public final void run() {
        PhotoMakeupInternal.access$13700(this.throwable, this.callback);
    }
}
