package com.renvivel.perfectlib;

/**
 * Runnable that pairs a HandEngineCtrl with another Runnable. The inner Runnable is not run here;
 * both are passed to HandEngineCtrl.loadAndDraw.
 */
final /* synthetic */ class HandCam$HandEngineCtrl$$Lambda$10 implements Runnable {
    private final HandCam.HandEngineCtrl arg$1;
    private final Runnable arg$2;

    private HandCam$HandEngineCtrl$$Lambda$10(HandCam.HandEngineCtrl handEngineCtrl, Runnable runnable) {
        this.arg$1 = handEngineCtrl;
        this.arg$2 = runnable;
    }

    public static Runnable lambdaFactory$(HandCam.HandEngineCtrl handEngineCtrl, Runnable runnable) {
        return new HandCam$HandEngineCtrl$$Lambda$10(handEngineCtrl, runnable);
    }

    @Override
    public final void run() {
        HandCam.HandEngineCtrl.loadAndDraw(this.arg$1, this.arg$2);
    }
}
