/*
 * RxJava Function bound to a MakeupCamInternal instance, an int, a List and an EffectConfig; apply
 * returns MakeupCamInternal.access$11400 of those four values.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternal$$Lambda$52 implements Function {
    private final MakeupCamInternal arg$1;
    private final int arg$2;
    private final List arg$3;
    private final EffectConfig arg$4;

    private MakeupCamInternal$$Lambda$52(MakeupCamInternal makeupCamInternal, int i, List list, EffectConfig effectConfig) {
        this.arg$1 = makeupCamInternal;
        this.arg$2 = i;
        this.arg$3 = list;
        this.arg$4 = effectConfig;
    }

    public static Function create(MakeupCamInternal makeupCamInternal, int i, List list, EffectConfig effectConfig) {
        return new MakeupCamInternal$$Lambda$52(makeupCamInternal, i, list, effectConfig);
    }

    @Override
    public Object apply(Object obj) {
        // The incoming item is not passed on, so the result depends only on the held values, and
        // each upstream item causes a fresh call with the same arguments.
        return MakeupCamInternal.access$11400(this.arg$1, this.arg$2, this.arg$3, this.arg$4);
    }
}
