/*
 * Maps each Pair to the result of MakeupCamInternal.access$16800, preceded by an ApplyEffectCtrl,
 * a LiveSettingCtrl and two ints captured at creation. Its fields match those of the functions
 * forwarding to access$18100 and access$12200; only the accessor it calls differs.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$145 implements Function {
    private final ApplyEffectCtrl applyEffectCtrl;
    private final LiveSettingCtrl liveSettingCtrl;
    /**
     * Both ints are copied at creation and reach the accessor as firstValue then secondValue on
     * every call.
     */
    private final int firstValue;
    private final int secondValue;

    private MakeupCamInternal$$Lambda$145(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, int firstValue, int secondValue) {
        this.applyEffectCtrl = applyEffectCtrl;
        this.liveSettingCtrl = liveSettingCtrl;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public static Function create(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, int firstValue, int secondValue) {
        return new MakeupCamInternal$$Lambda$145(applyEffectCtrl, liveSettingCtrl, firstValue, secondValue);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return MakeupCamInternal.access$16800(this.applyEffectCtrl, this.liveSettingCtrl, this.firstValue, this.secondValue, (Pair) obj);
    }
}
