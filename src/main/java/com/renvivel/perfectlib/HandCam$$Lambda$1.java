package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Callable that keeps one CameraView and, on each call, returns whatever HandCam.newHandCam
 * yields for it.
 */
final /* synthetic */ class HandCam$$Lambda$1 implements Callable {
    private final CameraView arg$1;

    private HandCam$$Lambda$1(CameraView cameraView) {
        this.arg$1 = cameraView;
    }

    public static Callable lambdaFactory$(CameraView cameraView) {
        return new HandCam$$Lambda$1(cameraView);
    }

    @Override
    public final Object call() {
        return HandCam.newHandCam(this.arg$1);
    }
}
