/*
 * Consumes ConfigureData.EventData items by passing each to MakeupCamInternal.access$17500; it
 * captures nothing, so a single shared instance serves every caller.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class MakeupCamInternal$$Lambda$130 implements Consumer {
    private static final MakeupCamInternal$$Lambda$130 instance = new MakeupCamInternal$$Lambda$130();

    private MakeupCamInternal$$Lambda$130() {
    }

    public static Consumer create() {
        // Always returns the same object, never a new one.
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        MakeupCamInternal.access$17500((MakeupCamInternal.ConfigureData.EventData) obj);
    }
}
