/*
 * Maps an effect id to an observable that loads the effect through PatternLoadCallable on
 * EffectTemplates.scheduler. The look and default effect are kept for EffectFallbackFunction,
 * which logs a failed load and emits that default in place of the error.
 */
package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.Effect;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.Look;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class EffectLookupFunction implements Function<String, ObservableSource<Effect>> {
    final Look look;
    final Effect effect;

    EffectLookupFunction(Look look, Effect effect) {
        this.look = look;
        this.effect = effect;
    }

    @Override
    public final ObservableSource<Effect> apply(String s) {
        return Observable
                .fromCallable(new PatternLoadCallable(this, s))
                .onErrorReturn(new EffectFallbackFunction(this, s))
                .subscribeOn(EffectTemplates.scheduler);
    }
}
