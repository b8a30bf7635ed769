/*
 * An RxJava Function that maps each emitted List through MakeupCamInternal.lambda$null$191. That
 * method also receives an ApplyEffectCtrl and a LiveSettingCtrl captured at construction.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;

import java.util.List;

final /* synthetic */ class MakeupCamInternal$$Lambda$114 implements Function {
    private final ApplyEffectCtrl arg$1;
    private final LiveSettingCtrl arg$2;

    /**
     * The controllers are kept by reference, so each list is handled against their current state
     * at the time it arrives.
     */
    private MakeupCamInternal$$Lambda$114(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl) {
        this.arg$1 = applyEffectCtrl;
        this.arg$2 = liveSettingCtrl;
    }

    public static Function lambdaFactory$(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl) {
        return new MakeupCamInternal$$Lambda$114(applyEffectCtrl, liveSettingCtrl);
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.lambda$null$191(this.arg$1, this.arg$2, (List) obj);
    }
}
