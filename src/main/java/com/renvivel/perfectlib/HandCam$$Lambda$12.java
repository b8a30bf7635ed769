package com.renvivel.perfectlib;

/**
 * Runnable bound to one HandCam. Each run calls HandCam.releaseRenderer on that same instance.
 */
final /* synthetic */ class HandCam$$Lambda$12 implements Runnable {
    private final HandCam arg$1;

    private HandCam$$Lambda$12(HandCam handCam) {
        this.arg$1 = handCam;
    }

    public static Runnable lambdaFactory$(HandCam handCam) {
        return new HandCam$$Lambda$12(handCam);
    }

    @Override
    public final void run() {
        HandCam.releaseRenderer(this.arg$1);
    }
}
