/*
 * Maps each List item through MakeupCamInternal.access$10400, supplying an ApplyEffectCtrl, a
 * LiveSettingCtrl and an EffectConfig captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternal$$Lambda$142 implements Function {
    private final ApplyEffectCtrl applyEffectCtrl;
    private final LiveSettingCtrl liveSettingCtrl;
    /**
     * The reference is stored, not a copy, so every list handled by this instance is paired with
     * that same EffectConfig object.
     */
    private final EffectConfig effectConfig;

    private MakeupCamInternal$$Lambda$142(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, EffectConfig effectConfig) {
        this.applyEffectCtrl = applyEffectCtrl;
        this.liveSettingCtrl = liveSettingCtrl;
        this.effectConfig = effectConfig;
    }

    public static Function create(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, EffectConfig effectConfig) {
        return new MakeupCamInternal$$Lambda$142(applyEffectCtrl, liveSettingCtrl, effectConfig);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Forwarding order is the two controls, then the config, then the list.
        return MakeupCamInternal.access$10400(this.applyEffectCtrl, this.liveSettingCtrl, this.effectConfig, (List) obj);
    }
}
