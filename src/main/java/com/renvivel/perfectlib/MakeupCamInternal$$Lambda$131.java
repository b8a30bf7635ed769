/*
 * Maps each ConfigureData.EventData item to the result of MakeupCamInternal.access$10200; with no
 * captured state, one static instance is reused.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$131 implements Function {
    private static final MakeupCamInternal$$Lambda$131 instance = new MakeupCamInternal$$Lambda$131();

    private MakeupCamInternal$$Lambda$131() {
    }

    public static Function create() {
        // Repeated calls return the identical instance.
        return instance;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return MakeupCamInternal.access$10200((MakeupCamInternal.ConfigureData.EventData) obj);
    }
}
