/*
 * Defers MakeupCamInternal.lambda$null$212 for one MakeupCamInternal instance behind a Callable,
 * and call returns the static method's result.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final /* synthetic */ class MakeupCamInternal$$Lambda$102 implements Callable {
    private final MakeupCamInternal arg$1;

    private MakeupCamInternal$$Lambda$102(MakeupCamInternal makeupCamInternal) {
        this.arg$1 = makeupCamInternal;
    }

    public static Callable lambdaFactory$(MakeupCamInternal makeupCamInternal) {
        return new MakeupCamInternal$$Lambda$102(makeupCamInternal);
    }

    @Override
    public Object call() {
        return MakeupCamInternal.lambda$null$212(this.arg$1);
    }
}
