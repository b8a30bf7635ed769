/*
 * Loads the effect named by the captured id through TemplateUtils.loadEffect when called. An
 * exception from that load propagates out of call, and EffectLookupFunction's stream then
 * substitutes its default effect.
 */
package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.Effect;

import java.util.concurrent.Callable;

final class PatternLoadCallable implements Callable<Effect> {
    private EffectLookupFunction parent;
    private String s;

    PatternLoadCallable(EffectLookupFunction parent, String s) {
        this.parent = parent;
        this.s = s;
    }

    @Override
    public final Effect call() {
        return TemplateUtils.loadEffect(s);
    }
}
