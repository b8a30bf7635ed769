/*
 * Adapts a SkuHandler.DeleteSkuSetsCallback to an RxJava Action, so running the action calls the
 * callback's onComplete; lambdaFactory$ is the only way to build one.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

final class SkuHandler$$Lambda$99 implements Action {
    private final SkuHandler.DeleteSkuSetsCallback arg$1;

    private SkuHandler$$Lambda$99(SkuHandler.DeleteSkuSetsCallback callback) {
        this.arg$1 = callback;
    }

    public static Action lambdaFactory$(SkuHandler.DeleteSkuSetsCallback callback) {
        return new SkuHandler$$Lambda$99(callback);
    }

    @Override
    public final void run() {
        this.arg$1.onComplete();
    }
}
