/*
 * Gson model for one supported-pattern entry of a SKU set, built from a row's Metadata JSON plus
 * two ids that the DAO injects. The package-private constructor sets defaults first, so any key
 * missing from the JSON leaves an empty string, zero or an empty list. Each color reference names
 * a palette entry and carries four integer intensities.
 */
package com.renvivel.perfectlib.ph.database.ymk.skuset;

import com.renvivel.common.gson.Gsonlizable;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class SkuSetSupportedPattern {

    SkuSetSupportedPattern() {
        skuSetGuid = "";
        supportedPatternGuid = "";
        patternGuid = "";
        thumbnail = "";
        ombreRange = 0f;
        ombreLineOffset = 0f;
        colorReferences = Collections.emptyList();
    }

    public final String skuSetGuid;

    /**
     * Filled from the SupportedPatternGuid column through the same injected key, which replaces
     * any value of that name in the metadata body.
     */
    public final String supportedPatternGuid;

    @SerializedName("pattern_guid")
    public final String patternGuid;

    /**
     * Stays an immutable empty list when the key is missing from the JSON.
     */
    @SerializedName("color_references")
    public final List<ColorReference> colorReferences;

    public final String thumbnail;

    @SerializedName("ombre_range")
    public final float ombreRange;

    @SerializedName("ombre_line_offset")
    public final float ombreLineOffset;

    @Gsonlizable
    public static final class ColorReference {
        public ColorReference() {
            paletteGuid = "";
            paletteColorIndex = 0;
            colorIntensity = 0;
            shineIntensity = 0;
            shimmerIntensity = 0;
            metallicIntensity = 0;
        }

        @SerializedName("palette_guid")
        public final String paletteGuid;

        @SerializedName("palette_color_index")
        public final int paletteColorIndex;

        @SerializedName("color_intensity")
        public final int colorIntensity;

        @SerializedName("shine_intensity")
        public final int shineIntensity;

        @SerializedName("shimmer_intensity")
        public final int shimmerIntensity;

        @SerializedName("metallic_intensity")
        public final int metallicIntensity;
    }
}
