/*
 * Maps a Throwable to whatever SkuHandler.failMetadataBatch returns, so a failure can be handled
 * as an ordinary value in an RxJava chain.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Function that takes a Throwable and passes it last to failMetadataBatch, along with the captured
 * component list, counter, store map, callback and index.
 */
final /* synthetic */ class SkuHandler$$Lambda$160 implements Function {
    private final List arg$1;
    /**
     * Shared by reference with the caller, so the value read at apply time includes earlier
     * updates from other steps.
     */
    private final AtomicInteger arg$2;
    private final Map arg$3;
    private final ProgressCallback arg$4;
    private final int arg$5;

    private SkuHandler$$Lambda$160(List eachSkuAssetDownloadComponentList, AtomicInteger totalCount, Map eachFiiladStore, ProgressCallback callback, int index) {
        this.arg$1 = eachSkuAssetDownloadComponentList;
        this.arg$2 = totalCount;
        this.arg$3 = eachFiiladStore;
        this.arg$4 = callback;
        this.arg$5 = index;
    }

    public static Function lambdaFactory$(List arg0, AtomicInteger arg1, Map arg2, ProgressCallback arg3, int arg4) {
        return new SkuHandler$$Lambda$160(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public Object apply(Object arg0) {
        // A non-Throwable input fails the cast with ClassCastException. The error comes last,
        // after the captured values, to match the parameter order of failMetadataBatch.
        return SkuHandler.failMetadataBatch(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, (Throwable) arg0);
    }
}
