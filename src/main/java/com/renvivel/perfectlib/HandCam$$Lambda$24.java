/*
 * Stateless Consumer shared through one static instance. Every lambdaFactory$ call returns that
 * same object, and each item is discarded before HandCam.ignoreResult runs.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final /* synthetic */ class HandCam$$Lambda$24 implements Consumer {
    private static final HandCam$$Lambda$24 instance = new HandCam$$Lambda$24();

    private HandCam$$Lambda$24() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public final void accept(Object obj) {
        HandCam.ignoreResult();
    }
}
