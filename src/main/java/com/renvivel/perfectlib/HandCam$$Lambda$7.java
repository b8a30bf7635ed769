/*
 * Consumer that treats each item as a Runnable and queues it on the captured CameraView through
 * queueEvent. An item of any other type throws ClassCastException before anything is queued.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final /* synthetic */ class HandCam$$Lambda$7 implements Consumer {
    private final CameraView arg$1;

    private HandCam$$Lambda$7(CameraView cameraView) {
        this.arg$1 = cameraView;
    }

    public static Consumer lambdaFactory$(CameraView cameraView) {
        return new HandCam$$Lambda$7(cameraView);
    }

    @Override
    public final void accept(Object obj) {
        this.arg$1.queueEvent((Runnable) obj);
    }
}
