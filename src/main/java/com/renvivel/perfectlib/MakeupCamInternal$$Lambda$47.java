/*
 * RxJava error Consumer that holds an ImmutableList and an ApplyCallback; on each Throwable it
 * calls MakeupCamInternal.access$17800 with both of them and the error.
 */
package com.renvivel.perfectlib;

import com.google.common.collect.ImmutableList;
import io.reactivex.functions.Consumer;

final class MakeupCamInternal$$Lambda$47 implements Consumer {
    private final ImmutableList arg$1;
    private final VtoApplier.ApplyCallback arg$2;

    private MakeupCamInternal$$Lambda$47(ImmutableList immutableList, VtoApplier.ApplyCallback applyCallback) {
        this.arg$1 = immutableList;
        this.arg$2 = applyCallback;
    }

    public static Consumer create(ImmutableList immutableList, VtoApplier.ApplyCallback applyCallback) {
        return new MakeupCamInternal$$Lambda$47(immutableList, applyCallback);
    }

    @Override
    public void accept(Object obj) {
        // Arguments go in create's order, list then callback, and the cast Throwable comes last.
        MakeupCamInternal.access$17800(this.arg$1, this.arg$2, (Throwable) obj);
    }
}
