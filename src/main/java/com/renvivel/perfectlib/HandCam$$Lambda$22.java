/*
 * RxJava Action that calls onReleased on the ReleaseCallback given to lambdaFactory$ every time it
 * runs. It receives no item and returns nothing.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

final /* synthetic */ class HandCam$$Lambda$22 implements Action {
    private final HandCam.ReleaseCallback arg$1;

    private HandCam$$Lambda$22(HandCam.ReleaseCallback releaseCallback) {
        this.arg$1 = releaseCallback;
    }

    public static Action lambdaFactory$(HandCam.ReleaseCallback releaseCallback) {
        return new HandCam$$Lambda$22(releaseCallback);
    }

    @Override
    public final void run() {
        this.arg$1.onReleased();
    }
}
