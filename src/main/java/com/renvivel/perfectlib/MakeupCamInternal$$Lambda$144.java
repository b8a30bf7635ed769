/*
 * Maps each List item through MakeupCamInternal.access$16200 with a single ApplyEffectCtrl
 * captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternal$$Lambda$144 implements Function {
    private final ApplyEffectCtrl applyEffectCtrl;

    private MakeupCamInternal$$Lambda$144(ApplyEffectCtrl applyEffectCtrl) {
        this.applyEffectCtrl = applyEffectCtrl;
    }

    public static Function create(ApplyEffectCtrl applyEffectCtrl) {
        return new MakeupCamInternal$$Lambda$144(applyEffectCtrl);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Only the effect control travels with the list; no LiveSettingCtrl is passed on this
        // path.
        return MakeupCamInternal.access$16200(this.applyEffectCtrl, (List) obj);
    }
}
