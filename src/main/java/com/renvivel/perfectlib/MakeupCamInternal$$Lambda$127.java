/*
 * A Runnable that, when run, passes its stored ApplyCallback and Throwable to
 * MakeupCamInternal.access$20900; nothing reaches the accessor until run is called.
 */
package com.renvivel.perfectlib;

final class MakeupCamInternal$$Lambda$127 implements Runnable {
    private final VtoApplier.ApplyCallback applyCallback;
    private final Throwable throwable;

    private MakeupCamInternal$$Lambda$127(VtoApplier.ApplyCallback applyCallback, Throwable throwable) {
        this.applyCallback = applyCallback;
        this.throwable = throwable;
    }

    /**
     * Each call builds a fresh object holding its own callback and throwable.
     */
    public static Runnable create(VtoApplier.ApplyCallback applyCallback, Throwable throwable) {
        return new MakeupCamInternal$$Lambda$127(applyCallback, throwable);
    }

    @Override // java.lang.Runnable
    public void run() {
        MakeupCamInternal.access$20900(this.applyCallback, this.throwable);
    }
}
