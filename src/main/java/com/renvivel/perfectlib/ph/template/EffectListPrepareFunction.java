/*
 * Turns a list of effects into an observable that prepares their data on
 * EffectTemplates.scheduler. Each call wraps the list in an EffectPrepareCallable, which
 * fromCallable runs lazily on subscription. That callable reads ctrl and emits the same list once
 * preparation is done.
 */
package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.Effect;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

final class EffectListPrepareFunction implements Function<List<Effect>, ObservableSource<List<Effect>>> {
    final LiveSettingCtrl ctrl;

    EffectListPrepareFunction(LiveSettingCtrl ctrl) {
        this.ctrl = ctrl;
    }

    @Override
    public final ObservableSource<List<Effect>> apply(List<Effect> list) {
        return Observable
                .fromCallable(new EffectPrepareCallable(this, list))
                .subscribeOn(EffectTemplates.scheduler);
    }
}
