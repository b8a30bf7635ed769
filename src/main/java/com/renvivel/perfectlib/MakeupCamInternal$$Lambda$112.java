/*
 * An RxJava Function that maps each EffectId through MakeupCamInternal.lambda$null$175. That
 * method also receives an ApplyEffectCtrl, a LiveSettingCtrl and two ints, all fixed when the
 * factory runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;

final /* synthetic */ class MakeupCamInternal$$Lambda$112 implements Function {
    private final ApplyEffectCtrl arg$1;
    private final LiveSettingCtrl arg$2;
    /**
     * Both ints are copied when the object is built, so later changes to the caller's variables do
     * not affect later calls.
     */
    private final int arg$3;
    private final int arg$4;

    private MakeupCamInternal$$Lambda$112(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, int i, int i2) {
        this.arg$1 = applyEffectCtrl;
        this.arg$2 = liveSettingCtrl;
        this.arg$3 = i;
        this.arg$4 = i2;
    }

    public static Function lambdaFactory$(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, int i, int i2) {
        return new MakeupCamInternal$$Lambda$112(applyEffectCtrl, liveSettingCtrl, i, i2);
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.lambda$null$175(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (EffectId) obj);
    }
}
