/*
 * RxJava Function that maps each PerfectEffect to MakeupCamInternal.access$9400, called with the
 * held ApplyEffectCtrl and LiveSettingCtrl first and the cast effect last.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;

final class MakeupCamInternal$$Lambda$60 implements Function {
    private final ApplyEffectCtrl arg$1;
    private final LiveSettingCtrl arg$2;

    private MakeupCamInternal$$Lambda$60(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl) {
        this.arg$1 = applyEffectCtrl;
        this.arg$2 = liveSettingCtrl;
    }

    public static Function create(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl) {
        return new MakeupCamInternal$$Lambda$60(applyEffectCtrl, liveSettingCtrl);
    }

    @Override
    public Object apply(Object obj) {
        // Both controllers are fixed at create time, so every effect in the stream goes to the
        // same pair; an item that is not a PerfectEffect throws ClassCastException.
        return MakeupCamInternal.access$9400(this.arg$1, this.arg$2, (PerfectEffect) obj);
    }
}
