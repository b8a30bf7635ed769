/*
 * Error Consumer for CreateCallback. It casts the received item to Throwable and passes it
 * straight to onFailure, so any item that is not a Throwable throws ClassCastException.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final /* synthetic */ class HandCam$$Lambda$3 implements Consumer {
    private final HandCam.CreateCallback arg$1;

    private HandCam$$Lambda$3(HandCam.CreateCallback createCallback) {
        this.arg$1 = createCallback;
    }

    public static Consumer lambdaFactory$(HandCam.CreateCallback createCallback) {
        return new HandCam$$Lambda$3(createCallback);
    }

    @Override
    public final void accept(Object obj) {
        this.arg$1.onFailure((Throwable) obj);
    }
}
