/*
 * A stateless RxJava BiFunction that maps its first argument, cast to
 * ApplyEffectCtrl.Configuration, through MakeupCamInternal.lambda$null$169.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import io.reactivex.functions.BiFunction;

final /* synthetic */ class MakeupCamInternal$$Lambda$121 implements BiFunction {
    /**
     * Because nothing is captured, one shared instance serves every caller.
     */
    private static final MakeupCamInternal$$Lambda$121 instance = new MakeupCamInternal$$Lambda$121();

    private MakeupCamInternal$$Lambda$121() {
    }

    public static BiFunction lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return MakeupCamInternal.lambda$null$169((ApplyEffectCtrl.Configuration) obj);
    }
}
