/*
 * RxJava error Consumer bound to one ApplyCallback; on each Throwable it calls
 * MakeupCamInternal.access$19600 with the callback first and the cast error second.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class MakeupCamInternal$$Lambda$64 implements Consumer {
    private final VtoApplier.ApplyCallback arg$1;

    private MakeupCamInternal$$Lambda$64(VtoApplier.ApplyCallback applyCallback) {
        this.arg$1 = applyCallback;
    }

    public static Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new MakeupCamInternal$$Lambda$64(applyCallback);
    }

    @Override
    public void accept(Object obj) {
        MakeupCamInternal.access$19600(this.arg$1, (Throwable) obj);
    }
}
