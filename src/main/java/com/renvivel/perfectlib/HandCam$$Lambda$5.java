package com.renvivel.perfectlib;

import android.util.Pair;

import io.reactivex.functions.Consumer;

/**
 * Success Consumer for CreateCallback2. The emitted Pair is not unpacked here; it goes whole, with
 * the callback, to HandCam.onCreateSuccess.
 */
final /* synthetic */ class HandCam$$Lambda$5 implements Consumer {
    private final HandCam.CreateCallback2 arg$1;

    private HandCam$$Lambda$5(HandCam.CreateCallback2 createCallback2) {
        this.arg$1 = createCallback2;
    }

    public static Consumer lambdaFactory$(HandCam.CreateCallback2 createCallback2) {
        return new HandCam$$Lambda$5(createCallback2);
    }

    @Override
    public final void accept(Object obj) {
        HandCam.onCreateSuccess(this.arg$1, (Pair) obj);
    }
}
