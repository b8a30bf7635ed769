/*
 * RxJava Consumer bound to one ApplyCallback; on each item it calls MakeupCamInternal.access$18900
 * with only that callback and ignores the emitted value.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class MakeupCamInternal$$Lambda$63 implements Consumer {
    private final VtoApplier.ApplyCallback arg$1;

    private MakeupCamInternal$$Lambda$63(VtoApplier.ApplyCallback applyCallback) {
        this.arg$1 = applyCallback;
    }

    public static Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new MakeupCamInternal$$Lambda$63(applyCallback);
    }

    @Override
    public void accept(Object obj) {
        MakeupCamInternal.access$18900(this.arg$1);
    }
}
