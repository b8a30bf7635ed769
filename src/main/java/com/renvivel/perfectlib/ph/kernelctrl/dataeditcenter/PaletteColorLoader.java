/*
 * Guava cache loader that maps a palette id to that palette's MakeupColor list, fetching the
 * palette through EffectTemplates and converting it. ColorUnitLook.hasColorChanges builds one per
 * call for its cache keyed by palette id.
 */
package com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter;

import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.google.common.cache.CacheLoader;

import java.util.List;

/* package */ final class PaletteColorLoader extends CacheLoader<String, List<YMKPrimitiveData.MakeupColor>> {

    private MakeupEditState.ColorUnitLook owner;

    PaletteColorLoader(final MakeupEditState.ColorUnitLook colorUnitLook) {
        super();
        this.owner = colorUnitLook;
    }

    @Override
    public final List<YMKPrimitiveData.MakeupColor> load(final String paletteId) {
        return EffectTemplates.toMakeupColors(EffectTemplates.getPalette(paletteId));
    }
}
