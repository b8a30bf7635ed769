/*
 * An RxJava Function that maps each IdRow through MakeupCamInternal.lambda$null$60, paired with
 * one EffectId captured at construction.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import io.reactivex.functions.Function;

final /* synthetic */ class MakeupCamInternal$$Lambda$119 implements Function {
    private final EffectId arg$1;

    /**
     * The same EffectId is paired with every row this instance maps.
     */
    private MakeupCamInternal$$Lambda$119(EffectId effectId) {
        this.arg$1 = effectId;
    }

    public static Function lambdaFactory$(EffectId effectId) {
        return new MakeupCamInternal$$Lambda$119(effectId);
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.lambda$null$60(this.arg$1, (IdRow) obj);
    }
}
