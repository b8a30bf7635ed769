/*
 * Maps each List item through MakeupCamInternal.access$7700, preceded by the owning
 * MakeupCamInternal and a boolean flag fixed at creation.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternal$$Lambda$136 implements Function {
    private final MakeupCamInternal makeupCamInternal;
    /**
     * Primitive copy taken at creation, so one instance passes the same flag value for every list
     * it maps.
     */
    private final boolean flag;

    private MakeupCamInternal$$Lambda$136(MakeupCamInternal makeupCamInternal, boolean flag) {
        this.makeupCamInternal = makeupCamInternal;
        this.flag = flag;
    }

    public static Function create(MakeupCamInternal makeupCamInternal, boolean flag) {
        return new MakeupCamInternal$$Lambda$136(makeupCamInternal, flag);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return MakeupCamInternal.access$7700(this.makeupCamInternal, this.flag, (List) obj);
    }
}
