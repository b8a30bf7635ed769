/*
 * Callable that holds a MakeupCamInternal instance, two boolean flags, a List and a
 * FunStickerActionHintCallback, and on call returns MakeupCamInternal.access$12000 of them in that
 * order. create only stores the values; the accessor runs each time call is invoked, on whatever
 * thread invokes it.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class MakeupCamInternal$$Lambda$57 implements Callable {
    private final MakeupCamInternal arg$1;
    private final boolean arg$2;
    private final boolean arg$3;
    private final List arg$4;
    private final VtoApplier.FunStickerActionHintCallback arg$5;

    private MakeupCamInternal$$Lambda$57(MakeupCamInternal makeupCamInternal, boolean flag, boolean otherFlag, List list, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        this.arg$1 = makeupCamInternal;
        this.arg$2 = flag;
        this.arg$3 = otherFlag;
        this.arg$4 = list;
        this.arg$5 = funStickerActionHintCallback;
    }

    public static Callable create(MakeupCamInternal makeupCamInternal, boolean flag, boolean otherFlag, List list, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        return new MakeupCamInternal$$Lambda$57(makeupCamInternal, flag, otherFlag, list, funStickerActionHintCallback);
    }

    @Override
    public Object call() {
        // arg$2 and arg$3 keep the order of create's flag and otherFlag parameters; swapping them
        // would quietly swap the two booleans passed to the accessor.
        return MakeupCamInternal.access$12000(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5);
    }
}
