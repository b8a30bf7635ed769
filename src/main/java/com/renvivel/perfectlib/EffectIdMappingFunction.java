/*
 * Function holding one EffectId. Each IdRow it receives is passed with that EffectId to
 * PhotoMakeupInternal.access$7200, and the result is returned.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import io.reactivex.functions.Function;

final class EffectIdMappingFunction implements Function {

    private final EffectId effectId;

    private EffectIdMappingFunction(EffectId effectId) {
        this.effectId = effectId;
    }

    public static Function create(EffectId effectId) {
        return new EffectIdMappingFunction(effectId);
    }

    @Override
    public final Object apply(Object arg0) {
        // The cast fails for input that is not an IdRow.
        return PhotoMakeupInternal.access$7200(this.effectId, (IdRow) arg0);
    }
}
