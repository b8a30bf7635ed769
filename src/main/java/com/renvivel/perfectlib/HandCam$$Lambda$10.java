package com.renvivel.perfectlib;

/**
 * Runnable bound to one HandCam. Each run calls HandCam.access$8900 on that same instance.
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
        HandCam.access$8900(this.arg$1);
    }
}
