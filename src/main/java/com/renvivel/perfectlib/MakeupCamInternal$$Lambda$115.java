/*
 * An RxJava Function that maps each emitted List through MakeupCamInternal.lambda$null$194. That
 * method also receives the ApplyEffectCtrl and LiveSettingCtrl captured when the factory runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;

import java.util.List;

final /* synthetic */ class MakeupCamInternal$$Lambda$115 implements Function {
    private final ApplyEffectCtrl arg$1;
    private final LiveSettingCtrl arg$2;

    /**
     * The controllers are held by reference, so every list passed to one instance is handled
     * against the same two objects.
     */
    private MakeupCamInternal$$Lambda$115(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl) {
        this.arg$1 = applyEffectCtrl;
        this.arg$2 = liveSettingCtrl;
    }

    public static Function lambdaFactory$(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl) {
        return new MakeupCamInternal$$Lambda$115(applyEffectCtrl, liveSettingCtrl);
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.lambda$null$194(this.arg$1, this.arg$2, (List) obj);
    }
}
