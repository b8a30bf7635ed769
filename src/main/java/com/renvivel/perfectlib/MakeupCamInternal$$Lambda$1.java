/*
 * Adapts a MakeupCamInternal instance to the MakeupCam.OnPictureTakenListener interface,
 * forwarding each taken picture to that instance's own onPictureTaken method.
 */
package com.renvivel.perfectlib;

final /* synthetic */ class MakeupCamInternal$$Lambda$1 implements MakeupCam.OnPictureTakenListener {
    private final MakeupCamInternal arg$1;

    private MakeupCamInternal$$Lambda$1(MakeupCamInternal internal) {
        this.arg$1 = internal;
    }

    public static MakeupCam.OnPictureTakenListener lambdaFactory$(MakeupCamInternal internal) {
        return new MakeupCamInternal$$Lambda$1(internal);
    }

    /**
     * The picture object is passed through unchanged and without a cast.
     */
    public void onPictureTaken(Object obj) {
        this.arg$1.onPictureTaken(obj);
    }
}
