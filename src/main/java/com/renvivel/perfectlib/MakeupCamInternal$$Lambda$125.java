/*
 * An RxJava Function that maps each Sku through MakeupCamInternal.lambda$null$12. Along with the
 * Sku, it passes an AtomicReference, a boolean and a List captured at construction.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

final /* synthetic */ class MakeupCamInternal$$Lambda$125 implements Function {
    /**
     * The reference is shared, so a value placed in it by one call or by the caller is what the
     * next call sees.
     */
    private final AtomicReference arg$1;
    private final boolean arg$2;
    private final List arg$3;

    private MakeupCamInternal$$Lambda$125(AtomicReference atomicReference, boolean z, List list) {
        this.arg$1 = atomicReference;
        this.arg$2 = z;
        // The list is stored without a copy, so changes the caller makes to it are visible to
        // later calls.
        this.arg$3 = list;
    }

    public static Function lambdaFactory$(AtomicReference atomicReference, boolean z, List list) {
        return new MakeupCamInternal$$Lambda$125(atomicReference, z, list);
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.lambda$null$12(this.arg$1, this.arg$2, this.arg$3, (Sku) obj);
    }
}
