package com.renvivel.perfectlib.makeupcam.camera;

import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * The lip liner effect as the engine is given it: its type (the lip texture it is drawn with) and
 * one setting per line.
 */
public final class LipLinerPayload {
    private LipLinerPayload() {
    }

    /**
     * The lip liner type of a palette's lip textures: the GUID the function reads from them; ""
     * when the palette has none.
     */
    public static <T> String guidToType(List<T> textures, Function<List<T>, String> textureGuid) {
        return textures == null || textures.isEmpty() ? "" : textureGuid.apply(textures);
    }

    /**
     * A line: its pattern, palette and sub-palette, the colour's index in the palette, the
     * position of the pattern and the palette's colours.
     */
    public static final class Setting {
        public final String patternGuid;
        public final String paletteGuid;
        public final String subPaletteGuid;
        public final int colorIndex;
        public final int position;
        public final List<YMKPrimitiveData.MakeupColor> colors;

        public Setting(String patternGuid, String paletteGuid, String subPaletteGuid, int colorIndex, int position,
                       List<YMKPrimitiveData.MakeupColor> colors) {
            this.patternGuid = patternGuid;
            this.paletteGuid = paletteGuid;
            this.subPaletteGuid = subPaletteGuid;
            this.colorIndex = colorIndex;
            this.position = position;
            this.colors = new ArrayList<>(colors);
        }
    }
}
