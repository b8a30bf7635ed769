/*
 * An RxJava Function that maps each emitted List through MakeupCamInternal.lambda$null$201,
 * together with an ApplyEffectCtrl captured at construction.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import io.reactivex.functions.Function;

import java.util.List;

final /* synthetic */ class MakeupCamInternal$$Lambda$116 implements Function {
    private final ApplyEffectCtrl arg$1;

    private MakeupCamInternal$$Lambda$116(ApplyEffectCtrl applyEffectCtrl) {
        // The controller is held by reference, so the same object is used for every list this
        // instance maps.
        this.arg$1 = applyEffectCtrl;
    }

    public static Function lambdaFactory$(ApplyEffectCtrl applyEffectCtrl) {
        return new MakeupCamInternal$$Lambda$116(applyEffectCtrl);
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.lambda$null$201(this.arg$1, (List) obj);
    }
}
