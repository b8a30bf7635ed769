/*
 * Maps each List item to the result of MakeupCamInternal.access$18300, with an ApplyEffectCtrl and
 * a LiveSettingCtrl captured at creation passed first.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternal$$Lambda$143 implements Function {
    private final ApplyEffectCtrl applyEffectCtrl;
    private final LiveSettingCtrl liveSettingCtrl;

    private MakeupCamInternal$$Lambda$143(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl) {
        this.applyEffectCtrl = applyEffectCtrl;
        this.liveSettingCtrl = liveSettingCtrl;
    }

    public static Function create(ApplyEffectCtrl applyEffectCtrl, LiveSettingCtrl liveSettingCtrl) {
        return new MakeupCamInternal$$Lambda$143(applyEffectCtrl, liveSettingCtrl);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The list is cast as a raw type and handed on as is; its elements are not checked here,
        // and an item that is not a List fails with ClassCastException.
        return MakeupCamInternal.access$18300(this.applyEffectCtrl, this.liveSettingCtrl, (List) obj);
    }
}
