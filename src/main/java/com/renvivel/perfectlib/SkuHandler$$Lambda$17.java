package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

/**
 * Action that calls onSyncSkuListSuccess with the captured SyncServerCallback when run. It takes no input.
 */
final /* synthetic */ class SkuHandler$$Lambda$17 implements Action {
    private final SkuHandler.SyncServerCallback arg$1;

    private SkuHandler$$Lambda$17(SkuHandler.SyncServerCallback callback) {
        this.arg$1 = callback;
    }

    public static Action lambdaFactory$(SkuHandler.SyncServerCallback arg0) {
        return new SkuHandler$$Lambda$17(arg0);
    }

    @Override
    public void run() {
        SkuHandler.onSyncSkuListSuccess(this.arg$1);
    }
}
