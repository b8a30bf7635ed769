/*
 * Maps each ConfigureData item through MakeupCamInternal.access$10900, passing the owning
 * MakeupCamInternal and an int captured at creation ahead of the item.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$134 implements Function {
    private final MakeupCamInternal makeupCamInternal;
    /**
     * Copied at creation, so later changes to the caller's variable do not reach this function.
     */
    private final int intValue;

    private MakeupCamInternal$$Lambda$134(MakeupCamInternal makeupCamInternal, int intValue) {
        this.makeupCamInternal = makeupCamInternal;
        this.intValue = intValue;
    }

    public static Function create(MakeupCamInternal makeupCamInternal, int intValue) {
        return new MakeupCamInternal$$Lambda$134(makeupCamInternal, intValue);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return MakeupCamInternal.access$10900(this.makeupCamInternal, this.intValue, (MakeupCamInternal.ConfigureData) obj);
    }
}
