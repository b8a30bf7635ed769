package com.renvivel.perfectlib;

/**
 * Runnable that, when run, only passes its captured HandEngineCtrl to the static
 * HandEngineCtrl.releaseEngine.
 */
final /* synthetic */ class HandCam$HandEngineCtrl$$Lambda$7 implements Runnable {
    private final HandCam.HandEngineCtrl arg$1;

    private HandCam$HandEngineCtrl$$Lambda$7(HandCam.HandEngineCtrl handEngineCtrl) {
        this.arg$1 = handEngineCtrl;
    }

    public static Runnable lambdaFactory$(HandCam.HandEngineCtrl handEngineCtrl) {
        return new HandCam$HandEngineCtrl$$Lambda$7(handEngineCtrl);
    }

    @Override
    public final void run() {
        HandCam.HandEngineCtrl.releaseEngine(this.arg$1);
    }
}
