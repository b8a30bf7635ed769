/*
 * Defers EffectTemplates.loadPalette for one captured palette until call runs, on whichever thread
 * invokes it. The loaded result is returned untyped as Object.
 */
package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.Palette;

import java.util.concurrent.Callable;

final class PaletteLoadCallable implements Callable {
    private final Palette palette;

    private PaletteLoadCallable(Palette palette) {
        this.palette = palette;
    }

    public static Callable of(Palette palette) {
        return new PaletteLoadCallable(palette);
    }

    @Override
    public final Object call() {
        return EffectTemplates.loadPalette(palette);
    }
}
