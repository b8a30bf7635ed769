/*
 * Stateless picture-taken listener whose onTaken only delegates to
 * HandCam.OnPictureTakenListener.defaultOnTaken; create returns the same single instance every
 * time, since there is nothing to capture.
 */
package com.renvivel.perfectlib;

final class HandCam$OnPictureTakenListener$$Lambda$1 implements HandCam.OnPictureTakenListener {
    private static final HandCam$OnPictureTakenListener$$Lambda$1 instance = new HandCam$OnPictureTakenListener$$Lambda$1();

    private HandCam$OnPictureTakenListener$$Lambda$1() {
    }

    public static HandCam.OnPictureTakenListener create() {
        return instance;
    }

    @Override
    public final void onTaken() {
        HandCam.OnPictureTakenListener.defaultOnTaken();
    }
}
