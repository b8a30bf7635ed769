/*
 * Callable that holds a Look, a LiveSettingCtrl, an ApplyEffectCtrl and two ints, and on call
 * returns MakeupCamInternal.access$9600 of them; create only stores the values, and the accessor
 * runs when call is invoked.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;

import java.util.concurrent.Callable;

final class MakeupCamInternal$$Lambda$6 implements Callable {
    private final ApplyEffectCtrl arg$1;
    private final LiveSettingCtrl arg$2;
    private final YMKPrimitiveData.Look arg$3;
    private final int arg$4;
    private final int arg$5;

    private MakeupCamInternal$$Lambda$6(YMKPrimitiveData.Look look, LiveSettingCtrl liveSettingCtrl, ApplyEffectCtrl applyEffectCtrl, int i, int j) {
        this.arg$1 = applyEffectCtrl;
        this.arg$2 = liveSettingCtrl;
        this.arg$3 = look;
        this.arg$4 = i;
        this.arg$5 = j;
    }

    public static Callable create(YMKPrimitiveData.Look look, LiveSettingCtrl liveSettingCtrl, ApplyEffectCtrl applyEffectCtrl, int i, int j) {
        return new MakeupCamInternal$$Lambda$6(look, liveSettingCtrl, applyEffectCtrl, i, j);
    }

    @Override
    public Object call() {
        // Fields are numbered in a different order from create's parameters, but reading arg$3,
        // arg$2 and arg$1 here restores create's order: look, live setting, apply effect, then the
        // two ints.
        return MakeupCamInternal.access$9600(this.arg$3, this.arg$2, this.arg$1, this.arg$4, this.arg$5);
    }
}
