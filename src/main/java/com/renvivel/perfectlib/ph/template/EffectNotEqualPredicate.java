/*
 * Passes every effect except the captured one. The test compares by reference, so an equal but
 * distinct effect object still passes.
 */
package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.Effect;
import io.reactivex.functions.Predicate;

final class EffectNotEqualPredicate implements Predicate<Effect> {
    private Effect effect;

    EffectNotEqualPredicate(Effect effect) {
        this.effect = effect;
    }

    @Override
    public final boolean test(Effect effect) {
        return effect != this.effect;
    }
}
