/*
 * RxJava SingleTransformer that holds a MakeupCamInternal instance, an int, a String and a
 * FunStickerActionHintCallback. When composed onto a Single, apply passes the upstream Single and
 * those values to MakeupCamInternal.access$11200 and returns the SingleSource that accessor
 * builds. Single.compose invokes apply once, when the chain is assembled, not once per emitted
 * item.
 */
package com.renvivel.perfectlib;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

final class MakeupCamInternal$$Lambda$5 implements SingleTransformer {
    private final MakeupCamInternal arg$1;
    private final int arg$2;
    private final String arg$3;
    private final VtoApplier.FunStickerActionHintCallback arg$4;

    private MakeupCamInternal$$Lambda$5(MakeupCamInternal makeupCamInternal, int i, String str, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        this.arg$1 = makeupCamInternal;
        this.arg$2 = i;
        this.arg$3 = str;
        this.arg$4 = funStickerActionHintCallback;
    }

    public static SingleTransformer create(MakeupCamInternal makeupCamInternal, int i, String str, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        return new MakeupCamInternal$$Lambda$5(makeupCamInternal, i, str, funStickerActionHintCallback);
    }

    @Override
    public SingleSource apply(Single single) {
        // The upstream Single comes last, after the held values in create's order.
        return MakeupCamInternal.access$11200(this.arg$1, this.arg$2, this.arg$3, this.arg$4, single);
    }
}
