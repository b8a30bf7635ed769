package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Function that takes a List and passes it last to toProductInfos, with the captured handler,
 * real-time flag and shared AtomicReference. No PerfectEffect is captured.
 */
final /* synthetic */ class SkuHandler$$Lambda$175 implements Function {
    private final SkuHandler arg$1;
    private final boolean arg$2;
    private final AtomicReference arg$3;

    private SkuHandler$$Lambda$175(SkuHandler skuHandler, boolean isRealTime, AtomicReference returnSkuRecord) {
        this.arg$1 = skuHandler;
        this.arg$2 = isRealTime;
        this.arg$3 = returnSkuRecord;
    }

    public static Function lambdaFactory$(SkuHandler arg0, boolean arg1, AtomicReference arg2) {
        return new SkuHandler$$Lambda$175(arg0, arg1, arg2);
    }

    @Override
    public Object apply(Object arg0) {
        return SkuHandler.toProductInfos(this.arg$1, this.arg$2, this.arg$3, (List) arg0);
    }
}
