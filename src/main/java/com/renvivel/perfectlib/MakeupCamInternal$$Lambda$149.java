/*
 * Maps each YMKPrimitiveData.Look item to the result of MakeupCamInternal.access$11100, passing
 * ahead of it the owning MakeupCamInternal, an int, a String and a FunStickerActionHintCallback,
 * all captured at creation. The callback is held for the life of this function, so it stays
 * reachable until the function itself is dropped.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$149 implements Function {
    private final MakeupCamInternal makeupCamInternal;
    private final int intValue;
    private final String stringValue;
    private final VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback;

    private MakeupCamInternal$$Lambda$149(MakeupCamInternal makeupCamInternal, int intValue, String stringValue, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        this.makeupCamInternal = makeupCamInternal;
        this.intValue = intValue;
        this.stringValue = stringValue;
        this.funStickerActionHintCallback = funStickerActionHintCallback;
    }

    public static Function create(MakeupCamInternal makeupCamInternal, int intValue, String stringValue, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        return new MakeupCamInternal$$Lambda$149(makeupCamInternal, intValue, stringValue, funStickerActionHintCallback);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The Look is cast here; the four captured values go first, in the order they were stored.
        return MakeupCamInternal.access$11100(this.makeupCamInternal, this.intValue, this.stringValue, this.funStickerActionHintCallback, (YMKPrimitiveData.Look) obj);
    }
}
