package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

/**
 * Error Consumer that sends the received Throwable, with the bound PictureCallback, to
 * HandCam.onTakePictureFailure. A non-Throwable item fails the cast.
 */
final /* synthetic */ class HandCam$$Lambda$18 implements Consumer {
    private final HandCam.PictureCallback arg$1;

    private HandCam$$Lambda$18(HandCam.PictureCallback pictureCallback) {
        this.arg$1 = pictureCallback;
    }

    public static Consumer lambdaFactory$(HandCam.PictureCallback pictureCallback) {
        return new HandCam$$Lambda$18(pictureCallback);
    }

    @Override
    public final void accept(Object obj) {
        HandCam.onTakePictureFailure(this.arg$1, (Throwable) obj);
    }
}
