/*
 * RxJava error Consumer that holds a List and an ApplyCallback; each Throwable it receives is cast
 * and passed, after the list and the callback, to MakeupCamInternal.access$15600.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

import java.util.List;

final class MakeupCamInternal$$Lambda$54 implements Consumer {
    private final List arg$1;
    private final VtoApplier.ApplyCallback arg$2;

    private MakeupCamInternal$$Lambda$54(List list, VtoApplier.ApplyCallback applyCallback) {
        this.arg$1 = list;
        this.arg$2 = applyCallback;
    }

    public static Consumer create(List list, VtoApplier.ApplyCallback applyCallback) {
        return new MakeupCamInternal$$Lambda$54(list, applyCallback);
    }

    @Override
    public void accept(Object obj) {
        MakeupCamInternal.access$15600(this.arg$1, this.arg$2, (Throwable) obj);
    }
}
