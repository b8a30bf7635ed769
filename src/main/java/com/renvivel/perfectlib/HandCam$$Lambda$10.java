package com.renvivel.perfectlib;

/**
 * Runnable bound to one HandCam. Each run calls HandCam.attachFilter on that same instance.
 */
final /* synthetic */ class HandCam$$Lambda$10 implements Runnable {
    private final HandCam arg$1;

    private HandCam$$Lambda$10(HandCam handCam) {
        this.arg$1 = handCam;
    }

    public static Runnable lambdaFactory$(HandCam handCam) {
        return new HandCam$$Lambda$10(handCam);
    }

    @Override
    public final void run() {
        HandCam.attachFilter(this.arg$1);
    }
}
