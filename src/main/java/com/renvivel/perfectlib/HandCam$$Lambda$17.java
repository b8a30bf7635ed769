package com.renvivel.perfectlib;

import android.util.Pair;

import io.reactivex.functions.Consumer;

/**
 * Consumer that casts each item to android.util.Pair, so any other item throws ClassCastException.
 * It forwards the Pair with the callback to deliverPicture.
 */
final /* synthetic */ class HandCam$$Lambda$17 implements Consumer {
    private final HandCam.PictureCallback arg$1;

    private HandCam$$Lambda$17(HandCam.PictureCallback pictureCallback) {
        this.arg$1 = pictureCallback;
    }

    public static Consumer lambdaFactory$(HandCam.PictureCallback pictureCallback) {
        return new HandCam$$Lambda$17(pictureCallback);
    }

    @Override
    public final void accept(Object obj) {
        HandCam.deliverPicture(this.arg$1, (Pair) obj);
    }
}
