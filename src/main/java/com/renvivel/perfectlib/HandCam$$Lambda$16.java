package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

/**
 * Consumer that ignores the value it receives. Each emission just triggers HandCam.notifyPictureTaken on
 * the bound HandCam.
 */
final /* synthetic */ class HandCam$$Lambda$16 implements Consumer {
    private final HandCam arg$1;

    private HandCam$$Lambda$16(HandCam handCam) {
        this.arg$1 = handCam;
    }

    public static Consumer lambdaFactory$(HandCam handCam) {
        return new HandCam$$Lambda$16(handCam);
    }

    @Override
    public final void accept(Object obj) {
        HandCam.notifyPictureTaken(this.arg$1);
    }
}
