/*
 * Keeps one EffectId and, for each IdRow given to apply(), returns
 * PhotoMakeupInternal.access$14000 of that EffectId and row. It differs from
 * EffectIdMappingFunction only in the static method called.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import io.reactivex.functions.Function;

final class EffectIdRowFunction implements Function {

    private final EffectId effectId;

    private EffectIdRowFunction(EffectId effectId) {
        this.effectId = effectId;
    }

    public static Function create(EffectId effectId) {
        return new EffectIdRowFunction(effectId);
    }

    @Override
    public final Object apply(Object idRow) {
        return PhotoMakeupInternal.access$14000(this.effectId, (IdRow) idRow);
    }
}
