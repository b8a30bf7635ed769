/*
 * Callable bound to a MakeupCamInternal instance and a FunStickerActionHintCallback; each call
 * returns MakeupCamInternal.access$11500 of the two. create only stores them, and the accessor
 * runs when call is invoked.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class MakeupCamInternal$$Lambda$62 implements Callable {
    private final MakeupCamInternal arg$1;
    private final VtoApplier.FunStickerActionHintCallback arg$2;

    private MakeupCamInternal$$Lambda$62(MakeupCamInternal makeupCamInternal, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        this.arg$1 = makeupCamInternal;
        this.arg$2 = funStickerActionHintCallback;
    }

    public static Callable create(MakeupCamInternal makeupCamInternal, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        return new MakeupCamInternal$$Lambda$62(makeupCamInternal, funStickerActionHintCallback);
    }

    @Override
    public Object call() {
        // The instance comes first and the callback second, matching create's parameter order.
        return MakeupCamInternal.access$11500(this.arg$1, this.arg$2);
    }
}
