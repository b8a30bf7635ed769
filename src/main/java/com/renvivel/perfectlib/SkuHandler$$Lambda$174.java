package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Function that takes a List and passes it last to toEffectProductInfos, with the captured handler,
 * effect, real-time flag and AtomicReference. A value set through the reference is visible to
 * every holder of it.
 */
final /* synthetic */ class SkuHandler$$Lambda$174 implements Function {
    private final SkuHandler arg$1;
    private final PerfectEffect arg$2;
    private final boolean arg$3;
    private final AtomicReference arg$4;

    private SkuHandler$$Lambda$174(SkuHandler skuHandler, PerfectEffect perfectEffect, boolean isRealTime, AtomicReference returnSkuRecord) {
        this.arg$1 = skuHandler;
        this.arg$2 = perfectEffect;
        this.arg$3 = isRealTime;
        this.arg$4 = returnSkuRecord;
    }

    public static Function lambdaFactory$(SkuHandler arg0, PerfectEffect arg1, boolean arg2, AtomicReference arg3) {
        return new SkuHandler$$Lambda$174(arg0, arg1, arg2, arg3);
    }

    @Override
    public Object apply(Object arg0) {
        return SkuHandler.toEffectProductInfos(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (List) arg0);
    }
}
