package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

/**
 * Consumer that casts each received value to Throwable and passes it, with the captured
 * SyncServerCallback, to onSyncSkuListFailure.
 */
final /* synthetic */ class SkuHandler$$Lambda$18 implements Consumer {
    private final SkuHandler.SyncServerCallback arg$1;

    private SkuHandler$$Lambda$18(SkuHandler.SyncServerCallback callback) {
        this.arg$1 = callback;
    }

    public static Consumer lambdaFactory$(SkuHandler.SyncServerCallback arg0) {
        return new SkuHandler$$Lambda$18(arg0);
    }

    @Override
    public void accept(Object arg0) {
        SkuHandler.onSyncSkuListFailure(this.arg$1, (Throwable) arg0);
    }
}
