/*
 * Packages a Throwable and a VtoApplier.ApplyCallback as a Runnable that calls
 * PhotoMakeupInternal.access$17800 with both when run.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternal$$Lambda$22 implements Runnable {
    private final Throwable throwable;
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternal$$Lambda$22(Throwable throwable, VtoApplier.ApplyCallback applyCallback) {
        this.throwable = throwable;
        this.applyCallback = applyCallback;
    }

    public static Runnable create(Throwable throwable, VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternal$$Lambda$22(throwable, applyCallback);
    }

    @Override
    public void run() {
        // It has the same captures as the Runnable that delegates to access$18000. Only the target
        // differs, so the two are not interchangeable.
        PhotoMakeupInternal.access$17800(this.throwable, this.applyCallback);
    }
}
