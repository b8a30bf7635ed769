/*
 * Maps each Pair through MakeupCamInternal.access$12200, passing an ApplyEffectCtrl, a
 * LiveSettingCtrl and two ints captured at creation ahead of the item. It keeps no state beyond
 * these final fields, so repeated calls with the same Pair pass identical arguments.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$146 implements Function {
    private final ApplyEffectCtrl applyEffectCtrl;
    private final LiveSettingCtrl liveSettingCtrl;
    private final int firstValue;
    private final int secondValue;

    private MakeupCamInternal$$Lambda$146(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, int firstValue, int secondValue) {
        this.applyEffectCtrl = applyEffectCtrl;
        this.liveSettingCtrl = liveSettingCtrl;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public static Function create(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, int firstValue, int secondValue) {
        return new MakeupCamInternal$$Lambda$146(applyEffectCtrl, liveSettingCtrl, firstValue, secondValue);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Cast to a raw Pair; an item of another type raises ClassCastException before any
        // forwarding.
        return MakeupCamInternal.access$12200(this.applyEffectCtrl, this.liveSettingCtrl, this.firstValue, this.secondValue, (Pair) obj);
    }
}
