/*
 * Maps each Sku item to the result of MakeupCamInternal.access$7800, which receives a VtoSetting,
 * an ApplyEffectCtrl, a LiveSettingCtrl and two int values, all captured when create runs. The
 * function does no work beyond the cast and the forwarding, so what happens to a given Sku depends
 * entirely on these captured values and the accessor.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$137 implements Function {
    private final VtoSetting vtoSetting;
    private final ApplyEffectCtrl applyEffectCtrl;
    private final LiveSettingCtrl liveSettingCtrl;
    /**
     * The two ints are passed as firstValue then secondValue; swapping them at create would reach
     * the accessor swapped.
     */
    private final int firstValue;
    private final int secondValue;

    private MakeupCamInternal$$Lambda$137(VtoSetting vtoSetting, ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, int firstValue, int secondValue) {
        this.vtoSetting = vtoSetting;
        this.applyEffectCtrl = applyEffectCtrl;
        this.liveSettingCtrl = liveSettingCtrl;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public static Function create(VtoSetting vtoSetting, ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, int firstValue, int secondValue) {
        return new MakeupCamInternal$$Lambda$137(vtoSetting, applyEffectCtrl, liveSettingCtrl, firstValue, secondValue);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return MakeupCamInternal.access$7800(this.vtoSetting, this.applyEffectCtrl, this.liveSettingCtrl, this.firstValue, this.secondValue, (Sku) obj);
    }
}
