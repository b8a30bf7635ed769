/*
 * Maps each Pair to the result of MakeupCamInternal.access$18100, passing an ApplyEffectCtrl, a
 * LiveSettingCtrl and two ints captured at creation ahead of it. The captured references are
 * final, so one instance always works with the same two controls.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$141 implements Function {
    private final ApplyEffectCtrl applyEffectCtrl;
    private final LiveSettingCtrl liveSettingCtrl;
    private final int firstValue;
    private final int secondValue;

    private MakeupCamInternal$$Lambda$141(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, int firstValue, int secondValue) {
        this.applyEffectCtrl = applyEffectCtrl;
        this.liveSettingCtrl = liveSettingCtrl;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public static Function create(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl, int firstValue, int secondValue) {
        return new MakeupCamInternal$$Lambda$141(applyEffectCtrl, liveSettingCtrl, firstValue, secondValue);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Cast to a raw Pair; an item of any other type fails with ClassCastException before the
        // accessor runs.
        return MakeupCamInternal.access$18100(this.applyEffectCtrl, this.liveSettingCtrl, this.firstValue, this.secondValue, (Pair) obj);
    }
}
