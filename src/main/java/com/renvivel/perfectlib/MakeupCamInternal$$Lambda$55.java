/*
 * Runnable bound to one ApplyCallback fixed at create time; run passes that callback to
 * MakeupCamInternal.access$20100, so each create call yields a runnable tied to its own callback.
 */
package com.renvivel.perfectlib;

final class MakeupCamInternal$$Lambda$55 implements Runnable {
    private final VtoApplier.ApplyCallback callback;

    private MakeupCamInternal$$Lambda$55(VtoApplier.ApplyCallback applyCallback) {
        this.callback = applyCallback;
    }

    public static Runnable create(VtoApplier.ApplyCallback applyCallback) {
        return new MakeupCamInternal$$Lambda$55(applyCallback);
    }

    @Override
    public void run() {
        MakeupCamInternal.access$20100(this.callback);
    }
}
