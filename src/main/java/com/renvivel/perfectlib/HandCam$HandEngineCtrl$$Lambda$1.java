/*
 * Runnable holding one HandEngineCtrl that calls quit on it each time it runs. Running it twice
 * therefore calls quit twice on the same controller.
 */
package com.renvivel.perfectlib;

final /* synthetic */ class HandCam$HandEngineCtrl$$Lambda$1 implements Runnable {
    private final HandCam.HandEngineCtrl arg$1;

    private HandCam$HandEngineCtrl$$Lambda$1(HandCam.HandEngineCtrl handEngineCtrl) {
        this.arg$1 = handEngineCtrl;
    }

    public static Runnable lambdaFactory$(HandCam.HandEngineCtrl handEngineCtrl) {
        return new HandCam$HandEngineCtrl$$Lambda$1(handEngineCtrl);
    }

    @Override
    public final void run() {
        this.arg$1.quit();
    }
}
