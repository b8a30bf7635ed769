package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

/**
 * Shared Consumer with no state. It discards the item and calls the static HandCam.logReleased.
 */
final /* synthetic */ class HandCam$$Lambda$23 implements Consumer {
    private static final HandCam$$Lambda$23 instance = new HandCam$$Lambda$23();

    private HandCam$$Lambda$23() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public final void accept(Object obj) {
        HandCam.logReleased();
    }
}
