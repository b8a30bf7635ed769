package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Callable that returns HandCam.stopEngine for the captured HandCam each time it is called.
 */
final /* synthetic */ class HandCam$$Lambda$19 implements Callable {
    private final HandCam arg$1;

    private HandCam$$Lambda$19(HandCam handCam) {
        this.arg$1 = handCam;
    }

    public static Callable lambdaFactory$(HandCam handCam) {
        return new HandCam$$Lambda$19(handCam);
    }

    @Override
    public final Object call() {
        return HandCam.stopEngine(this.arg$1);
    }
}
