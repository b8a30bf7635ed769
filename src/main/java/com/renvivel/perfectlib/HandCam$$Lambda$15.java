package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Callable that holds a HandCam and two flags. call() returns HandCam.capturePicture for them,
 * keeping the flag order given to lambdaFactory$.
 */
final /* synthetic */ class HandCam$$Lambda$15 implements Callable {
    private final HandCam arg$1;
    private final boolean arg$2;
    private final boolean arg$3;

    private HandCam$$Lambda$15(HandCam handCam, boolean z, boolean z2) {
        this.arg$1 = handCam;
        this.arg$2 = z;
        this.arg$3 = z2;
    }

    public static Callable lambdaFactory$(HandCam handCam, boolean z, boolean z2) {
        return new HandCam$$Lambda$15(handCam, z, z2);
    }

    @Override
    public final Object call() {
        return HandCam.capturePicture(this.arg$1, this.arg$2, this.arg$3);
    }
}
