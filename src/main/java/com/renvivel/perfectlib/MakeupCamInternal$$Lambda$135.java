/*
 * Returns the result of MakeupCamInternal.access$7600 for a ConfigureData captured at creation.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$135 implements Function {
    private final MakeupCamInternal.ConfigureData configureData;

    private MakeupCamInternal$$Lambda$135(MakeupCamInternal.ConfigureData configureData) {
        this.configureData = configureData;
    }

    public static Function create(MakeupCamInternal.ConfigureData configureData) {
        return new MakeupCamInternal$$Lambda$135(configureData);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The incoming item is ignored: every call passes the same captured ConfigureData, so the
        // upstream value only triggers the call.
        return MakeupCamInternal.access$7600(this.configureData);
    }
}
