/*
 * RxJava Consumer bound to one ApplyCallback; on each item it calls MakeupCamInternal.access$19500
 * with only that callback and ignores the emitted value.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class MakeupCamInternal$$Lambda$58 implements Consumer {
    private final VtoApplier.ApplyCallback arg$1;

    private MakeupCamInternal$$Lambda$58(VtoApplier.ApplyCallback applyCallback) {
        this.arg$1 = applyCallback;
    }

    public static Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new MakeupCamInternal$$Lambda$58(applyCallback);
    }

    @Override
    public void accept(Object obj) {
        MakeupCamInternal.access$19500(this.arg$1);
    }
}
