package com.renvivel.perfectlib;

import com.cyberlink.clgpuimage.hand.CLHandARFilter;

import java.util.concurrent.Callable;

/**
 * Callable that binds a HandEngineCtrl, HandARParameters and a Runnable, and returns
 * HandEngineCtrl.runApplyNail for them. The parameters object is stored as given, not copied, so
 * changes made before call() are seen.
 */
final /* synthetic */ class HandCam$HandEngineCtrl$$Lambda$2 implements Callable {
    private final HandCam.HandEngineCtrl arg$1;
    private final CLHandARFilter.HandARParameters arg$2;
    private final Runnable arg$3;

    private HandCam$HandEngineCtrl$$Lambda$2(HandCam.HandEngineCtrl handEngineCtrl, CLHandARFilter.HandARParameters handARParameters, Runnable runnable) {
        this.arg$1 = handEngineCtrl;
        this.arg$2 = handARParameters;
        this.arg$3 = runnable;
    }

    public static Callable lambdaFactory$(HandCam.HandEngineCtrl handEngineCtrl, CLHandARFilter.HandARParameters handARParameters, Runnable runnable) {
        return new HandCam$HandEngineCtrl$$Lambda$2(handEngineCtrl, handARParameters, runnable);
    }

    @Override
    public final Object call() {
        return HandCam.HandEngineCtrl.runApplyNail(this.arg$1, this.arg$2, this.arg$3);
    }
}
