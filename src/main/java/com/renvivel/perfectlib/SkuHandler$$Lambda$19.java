/*
 * Stateless Action whose single shared instance calls SkuHandler.logClearAllEnded on each run().
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

final /* synthetic */ class SkuHandler$$Lambda$19 implements Action {
    /**
     * Built once at class load and reused by every getInstance() call.
     */
    private static final /* synthetic */ SkuHandler$$Lambda$19 instance = new SkuHandler$$Lambda$19();

    private SkuHandler$$Lambda$19() {
    }

    public static Action getInstance() {
        return instance;
    }

    @Override
    public final void run() {
        SkuHandler.logClearAllEnded();
    }
}
