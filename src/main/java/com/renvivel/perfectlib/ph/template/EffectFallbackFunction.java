/*
 * Error handler for one effect lookup. On any throwable it logs the owning look's id and the
 * effect id, then returns the lookup's stored default effect, so the stream emits a value instead
 * of failing.
 */
package com.renvivel.perfectlib.ph.template;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.Effect;
import io.reactivex.functions.Function;

final class EffectFallbackFunction implements Function<Throwable, Effect> {
    private EffectLookupFunction parent;
    private String s;

    EffectFallbackFunction(EffectLookupFunction parent, String s) {
        this.parent = parent;
        this.s = s;
    }

    @Override
    public final Effect apply(Throwable throwable) {
        Log.wtf("PanelDataCenter", "EffectInfo doesn't exist in the Look. Look id=" + parent.look.getId() + ", effect id=" + s, throwable);
        return parent.effect;
    }
}
