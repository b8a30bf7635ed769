/*
 * Defers a call to MakeupCamInternal.access$20600 with an ApplyCallback and a Throwable, both
 * fixed at creation, so the pair can be handed over as a Runnable and run later.
 */
package com.renvivel.perfectlib;

final class MakeupCamInternal$$Lambda$126 implements Runnable {
    private final VtoApplier.ApplyCallback applyCallback;
    private final Throwable throwable;

    private MakeupCamInternal$$Lambda$126(VtoApplier.ApplyCallback applyCallback, Throwable throwable) {
        this.applyCallback = applyCallback;
        this.throwable = throwable;
    }

    /**
     * Returns a new instance on each call, each holding its own pair.
     */
    public static Runnable create(VtoApplier.ApplyCallback applyCallback, Throwable throwable) {
        return new MakeupCamInternal$$Lambda$126(applyCallback, throwable);
    }

    @Override // java.lang.Runnable
    public void run() {
        MakeupCamInternal.access$20600(this.applyCallback, this.throwable);
    }
}
