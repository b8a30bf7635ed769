package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.ItemSubType;

import java.util.ArrayList;
import java.util.List;

/**
 * The face contour effect as the engine is given it: a highlight and a contour setting.
 */
public final class FaceContourPayload {
    private FaceContourPayload() {
    }

    /**
     * The highlight or the contour: the item, its pattern, palette and sub-palette, the palette's
     * colours, the item's sub type, the mask it uses and the colour's index in the palette.
     */
    public static final class Setting {
        public final String itemGuid;
        public final String itemId;
        public final String patternGuid;
        public final String paletteGuid;
        public final String subPaletteGuid;
        public final List<YMKPrimitiveData.MakeupColor> colors;
        public final ItemSubType subType;
        public final int maskIndex;
        public final int colorIndex;

        public Setting(String itemGuid, String itemId, String patternGuid, String paletteGuid, String subPaletteGuid,
                       List<YMKPrimitiveData.MakeupColor> colors, ItemSubType subType, int maskIndex, int colorIndex) {
            this.itemGuid = itemGuid;
            this.itemId = itemId;
            this.patternGuid = patternGuid;
            this.paletteGuid = paletteGuid;
            this.subPaletteGuid = subPaletteGuid;
            this.colors = new ArrayList<>(colors);
            this.subType = subType;
            this.maskIndex = maskIndex;
            this.colorIndex = colorIndex;
        }
    }
}
