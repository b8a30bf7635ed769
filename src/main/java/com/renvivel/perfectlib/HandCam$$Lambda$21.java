package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

/**
 * Holds no state, so one shared instance serves every caller. Maps a Throwable through
 * HandCam.logReleaseFailure.
 */
final /* synthetic */ class HandCam$$Lambda$21 implements Function {
    private static final HandCam$$Lambda$21 instance = new HandCam$$Lambda$21();

    private HandCam$$Lambda$21() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public final Object apply(Object obj) {
        return HandCam.logReleaseFailure((Throwable) obj);
    }
}
