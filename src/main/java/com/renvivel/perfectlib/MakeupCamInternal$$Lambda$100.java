/*
 * Wraps a VtoApplier.IntensitiesCallback as an RxJava Consumer for the error path. Each received
 * object is cast to Throwable and handed, together with the callback, to
 * MakeupCamInternal.lambda$null$241.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final /* synthetic */ class MakeupCamInternal$$Lambda$100 implements Consumer {
    private final VtoApplier.IntensitiesCallback arg$1;

    private MakeupCamInternal$$Lambda$100(VtoApplier.IntensitiesCallback intensitiesCallback) {
        this.arg$1 = intensitiesCallback;
    }

    public static Consumer lambdaFactory$(VtoApplier.IntensitiesCallback intensitiesCallback) {
        return new MakeupCamInternal$$Lambda$100(intensitiesCallback);
    }

    @Override
    public void accept(Object obj) {
        MakeupCamInternal.lambda$null$241(this.arg$1, (Throwable) obj);
    }
}
