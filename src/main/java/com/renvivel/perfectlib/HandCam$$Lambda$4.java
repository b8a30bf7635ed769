package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Shared Callable with no state. It returns the result of the static HandCam.getHandFunctionalities.
 */
final /* synthetic */ class HandCam$$Lambda$4 implements Callable {
    private static final HandCam$$Lambda$4 instance = new HandCam$$Lambda$4();

    private HandCam$$Lambda$4() {
    }

    public static Callable lambdaFactory$() {
        return instance;
    }

    @Override
    public final Object call() {
        return HandCam.getHandFunctionalities();
    }
}
