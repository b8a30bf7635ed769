/*
 * Defers a ring application. All values are fixed when lambdaFactory$ runs but reach runApplyRing
 * only when call() runs, and call() returns that method's result unchanged.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Callable that holds a HandEngineCtrl, a RingPosition, two floats, a flag, two ints, another
 * flag, a String array and a Runnable. They are forwarded in exactly this order to
 * HandEngineCtrl.runApplyRing.
 */
final /* synthetic */ class HandCam$HandEngineCtrl$$Lambda$3 implements Callable {
    private final HandCam.HandEngineCtrl arg$1;
    private final RingPosition arg$2;
    private final float arg$3;
    private final float arg$4;
    private final boolean arg$5;
    private final int arg$6;
    private final int arg$7;
    private final boolean arg$8;
    /**
     * Only the array reference is stored, not a copy, so element changes the caller makes before
     * call() are seen by runApplyRing.
     */
    private final String[] arg$9;
    private final Runnable arg$10;

    /**
     * The two floats, the two ints and the two booleans each share a type. Swapping either member
     * of a pair still compiles but puts the value in the wrong slot.
     */
    private HandCam$HandEngineCtrl$$Lambda$3(HandCam.HandEngineCtrl handEngineCtrl, RingPosition ringPosition, float f, float f2, boolean z, int i, int i2, boolean z2, String[] strArr, Runnable runnable) {
        this.arg$1 = handEngineCtrl;
        this.arg$2 = ringPosition;
        this.arg$3 = f;
        this.arg$4 = f2;
        this.arg$5 = z;
        this.arg$6 = i;
        this.arg$7 = i2;
        this.arg$8 = z2;
        this.arg$9 = strArr;
        this.arg$10 = runnable;
    }

    public static Callable lambdaFactory$(HandCam.HandEngineCtrl handEngineCtrl, RingPosition ringPosition, float f, float f2, boolean z, int i, int i2, boolean z2, String[] strArr, Runnable runnable) {
        // No argument is checked, so a null RingPosition, array or Runnable reaches runApplyRing
        // as given.
        HandCam$HandEngineCtrl$$Lambda$3 handCam$HandEngineCtrl$$Lambda$3 = new HandCam$HandEngineCtrl$$Lambda$3(handEngineCtrl, ringPosition, f, f2, z, i, i2, z2, strArr, runnable);
        return handCam$HandEngineCtrl$$Lambda$3;
    }

    @Override
    public final Object call() {
        return HandCam.HandEngineCtrl.runApplyRing(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, this.arg$9, this.arg$10);
    }
}
