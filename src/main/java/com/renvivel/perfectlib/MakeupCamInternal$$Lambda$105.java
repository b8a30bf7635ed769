/*
 * Error-path counterpart of the Map consumer for the same callback type. Each received object is
 * cast to Throwable and passed, together with the captured VtoApplier.ReshapeIntensitiesCallback,
 * to MakeupCamInternal.lambda$null$247.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final /* synthetic */ class MakeupCamInternal$$Lambda$105 implements Consumer {
    private final VtoApplier.ReshapeIntensitiesCallback arg$1;

    private MakeupCamInternal$$Lambda$105(VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        this.arg$1 = reshapeIntensitiesCallback;
    }

    public static Consumer lambdaFactory$(VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        return new MakeupCamInternal$$Lambda$105(reshapeIntensitiesCallback);
    }

    @Override
    public void accept(Object obj) {
        MakeupCamInternal.lambda$null$247(this.arg$1, (Throwable) obj);
    }
}
