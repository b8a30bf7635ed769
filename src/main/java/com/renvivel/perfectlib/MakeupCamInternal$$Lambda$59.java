/*
 * RxJava error Consumer bound to one ApplyCallback; on each Throwable it calls
 * MakeupCamInternal.access$20200 with the callback first and the cast error second.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class MakeupCamInternal$$Lambda$59 implements Consumer {
    private final VtoApplier.ApplyCallback arg$1;

    private MakeupCamInternal$$Lambda$59(VtoApplier.ApplyCallback applyCallback) {
        this.arg$1 = applyCallback;
    }

    public static Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new MakeupCamInternal$$Lambda$59(applyCallback);
    }

    @Override
    public void accept(Object obj) {
        MakeupCamInternal.access$20200(this.arg$1, (Throwable) obj);
    }
}
