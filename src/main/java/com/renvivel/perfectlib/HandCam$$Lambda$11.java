package com.renvivel.perfectlib;

/**
 * Runnable bound to one HandCam. Each run calls HandCam.deleteShownImage on that same instance.
 */
final /* synthetic */ class HandCam$$Lambda$11 implements Runnable {
    private final HandCam arg$1;

    private HandCam$$Lambda$11(HandCam handCam) {
        this.arg$1 = handCam;
    }

    public static Runnable lambdaFactory$(HandCam handCam) {
        return new HandCam$$Lambda$11(handCam);
    }

    @Override
    public final void run() {
        HandCam.deleteShownImage(this.arg$1);
    }
}
