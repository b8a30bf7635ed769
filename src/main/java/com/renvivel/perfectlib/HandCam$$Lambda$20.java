package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

/**
 * Function that maps each String item through HandCam.disposeTasks with the captured HandCam. Its
 * result is passed on as is.
 */
final /* synthetic */ class HandCam$$Lambda$20 implements Function {
    private final HandCam arg$1;

    private HandCam$$Lambda$20(HandCam handCam) {
        this.arg$1 = handCam;
    }

    public static Function lambdaFactory$(HandCam handCam) {
        return new HandCam$$Lambda$20(handCam);
    }

    @Override
    public final Object apply(Object obj) {
        return HandCam.disposeTasks(this.arg$1, (String) obj);
    }
}
