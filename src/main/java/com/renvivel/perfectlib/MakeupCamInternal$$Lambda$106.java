/*
 * A stateless Guava Function that maps an ApplyEffectCtrl.ConfigurationBuilder to whatever
 * MakeupCamInternal.lambda$null$224 returns for it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.google.common.base.Function;

final /* synthetic */ class MakeupCamInternal$$Lambda$106 implements Function {
    /**
     * It captures nothing, so one shared instance serves every caller.
     */
    private static final MakeupCamInternal$$Lambda$106 instance = new MakeupCamInternal$$Lambda$106();

    private MakeupCamInternal$$Lambda$106() {
    }

    /**
     * Every call returns that same shared object rather than a new one.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.lambda$null$224((ApplyEffectCtrl.ConfigurationBuilder) obj);
    }
}
