/*
 * Error Consumer for CreateCallback2. It casts each received item to Throwable and calls the
 * callback's onFailure directly, with no HandCam method in between. An item that is not a
 * Throwable fails the cast with ClassCastException.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final /* synthetic */ class HandCam$$Lambda$6 implements Consumer {
    private final HandCam.CreateCallback2 arg$1;

    private HandCam$$Lambda$6(HandCam.CreateCallback2 createCallback2) {
        this.arg$1 = createCallback2;
    }

    public static Consumer lambdaFactory$(HandCam.CreateCallback2 createCallback2) {
        return new HandCam$$Lambda$6(createCallback2);
    }

    @Override
    public final void accept(Object obj) {
        this.arg$1.onFailure((Throwable) obj);
    }
}
