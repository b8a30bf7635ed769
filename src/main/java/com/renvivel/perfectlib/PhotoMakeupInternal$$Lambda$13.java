/*
 * Packages a Throwable and a VtoApplier.ApplyCallback as a Runnable, so
 * PhotoMakeupInternal.access$18000 can be called with both later, on whatever thread or executor
 * runs it.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternal$$Lambda$13 implements Runnable {
    private final Throwable throwable;
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternal$$Lambda$13(Throwable throwable, VtoApplier.ApplyCallback applyCallback) {
        this.throwable = throwable;
        this.applyCallback = applyCallback;
    }

    public static Runnable create(Throwable throwable, VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternal$$Lambda$13(throwable, applyCallback);
    }

    @Override
    public void run() {
        // Both values are fixed at creation, so running this twice repeats the identical call.
        PhotoMakeupInternal.access$18000(this.throwable, this.applyCallback);
    }
}
