package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Callable that returns HandEngineCtrl.runClearAllEffects for the captured controller on every call. It
 * holds no other state.
 */
final /* synthetic */ class HandCam$HandEngineCtrl$$Lambda$5 implements Callable {
    private final HandCam.HandEngineCtrl arg$1;

    private HandCam$HandEngineCtrl$$Lambda$5(HandCam.HandEngineCtrl handEngineCtrl) {
        this.arg$1 = handEngineCtrl;
    }

    public static Callable lambdaFactory$(HandCam.HandEngineCtrl handEngineCtrl) {
        return new HandCam$HandEngineCtrl$$Lambda$5(handEngineCtrl);
    }

    @Override
    public final Object call() {
        return HandCam.HandEngineCtrl.runClearAllEffects(this.arg$1);
    }
}
