package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Callable that forwards a HandEngineCtrl, an int, a float, an int, two flags and a Runnable, in
 * this order, to HandEngineCtrl.runApplyWrist. The ints, and likewise the flags, can be swapped
 * without a compile error.
 */
final /* synthetic */ class HandCam$HandEngineCtrl$$Lambda$4 implements Callable {
    private final HandCam.HandEngineCtrl arg$1;
    private final int arg$2;
    private final float arg$3;
    private final int arg$4;
    private final boolean arg$5;
    private final boolean arg$6;
    private final Runnable arg$7;

    private HandCam$HandEngineCtrl$$Lambda$4(HandCam.HandEngineCtrl handEngineCtrl, int i, float f, int i2, boolean z, boolean z2, Runnable runnable) {
        this.arg$1 = handEngineCtrl;
        this.arg$2 = i;
        this.arg$3 = f;
        this.arg$4 = i2;
        this.arg$5 = z;
        this.arg$6 = z2;
        this.arg$7 = runnable;
    }

    public static Callable lambdaFactory$(HandCam.HandEngineCtrl handEngineCtrl, int i, float f, int i2, boolean z, boolean z2, Runnable runnable) {
        return new HandCam$HandEngineCtrl$$Lambda$4(handEngineCtrl, i, f, i2, z, z2, runnable);
    }

    @Override
    public final Object call() {
        return HandCam.HandEngineCtrl.runApplyWrist(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7);
    }
}
