package com.renvivel.perfectlib.makeupcam.camera;

import java.util.ArrayList;
import java.util.List;

/**
 * The eye shadow and eye liner effects as the engine is given it: one setting a colour reference.
 */
public final class EyeShadowLinerPayload {
    private EyeShadowLinerPayload() {
    }

    /**
     * One eye shadow or liner colour: its pattern and palette, the key of the chosen colour (palette and index),
     * the colour's index in the palette, the reference's index and the palette's colours.
     */
    public static final class Setting {
        public final String patternGuid;
        public final String paletteGuid;
        public final String colorKey;
        public final int paletteColorIndex;
        public final int referenceIndex;
        public final List<YMKPrimitiveData.MakeupColor> colors;

        public Setting(String patternGuid, String paletteGuid, String colorKey, int paletteColorIndex, int referenceIndex,
                       List<YMKPrimitiveData.MakeupColor> colors) {
            this.patternGuid = patternGuid;
            this.paletteGuid = paletteGuid;
            this.colorKey = colorKey;
            this.paletteColorIndex = paletteColorIndex;
            this.referenceIndex = referenceIndex;
            this.colors = new ArrayList<>(colors);
        }
    }
}
