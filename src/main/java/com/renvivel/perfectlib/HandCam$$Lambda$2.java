/*
 * Success Consumer for CreateCallback. It casts each emitted item to HandCam and passes it to
 * onSuccess, so any item that is not a HandCam throws ClassCastException.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final /* synthetic */ class HandCam$$Lambda$2 implements Consumer {
    private final HandCam.CreateCallback arg$1;

    private HandCam$$Lambda$2(HandCam.CreateCallback createCallback) {
        this.arg$1 = createCallback;
    }

    public static Consumer lambdaFactory$(HandCam.CreateCallback createCallback) {
        return new HandCam$$Lambda$2(createCallback);
    }

    @Override
    public final void accept(Object obj) {
        this.arg$1.onSuccess((HandCam) obj);
    }
}
