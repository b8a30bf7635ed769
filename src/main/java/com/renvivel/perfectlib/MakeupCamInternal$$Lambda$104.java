/*
 * Wraps a VtoApplier.ReshapeIntensitiesCallback as an RxJava Consumer for results that arrive as a
 * Map. Each map is passed, together with the callback, to MakeupCamInternal.lambda$null$246. It
 * pairs with the Throwable consumer for the same callback type.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

import java.util.Map;

final /* synthetic */ class MakeupCamInternal$$Lambda$104 implements Consumer {
    private final VtoApplier.ReshapeIntensitiesCallback arg$1;

    private MakeupCamInternal$$Lambda$104(VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        this.arg$1 = reshapeIntensitiesCallback;
    }

    public static Consumer lambdaFactory$(VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        return new MakeupCamInternal$$Lambda$104(reshapeIntensitiesCallback);
    }

    @Override
    public void accept(Object obj) {
        MakeupCamInternal.lambda$null$246(this.arg$1, (Map) obj);
    }
}
