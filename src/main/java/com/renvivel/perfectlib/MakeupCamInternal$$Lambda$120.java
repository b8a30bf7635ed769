/*
 * A stateless RxJava BiFunction that maps its first argument, cast to
 * ApplyEffectCtrl.Configuration, through MakeupCamInternal.lambda$null$134.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import io.reactivex.functions.BiFunction;

final /* synthetic */ class MakeupCamInternal$$Lambda$120 implements BiFunction {
    /**
     * It captures nothing, so a single shared instance is returned by every factory call.
     */
    private static final MakeupCamInternal$$Lambda$120 instance = new MakeupCamInternal$$Lambda$120();

    private MakeupCamInternal$$Lambda$120() {
    }

    public static BiFunction lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return MakeupCamInternal.lambda$null$134((ApplyEffectCtrl.Configuration) obj);
    }
}
