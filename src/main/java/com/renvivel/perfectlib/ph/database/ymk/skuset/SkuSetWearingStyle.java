/*
 * Gson model of one wearing style in a SKU set, holding style parameters, color references and
 * pattern items. The package-private constructors fill defaults first, so missing JSON keys keep
 * empty strings, zeros or empty lists. Most fields are public finals. The shimmer color string is
 * package-private and reached through getShimmerColorValue, which converts it to an int color via
 * TemplateUtils.
 */
package com.renvivel.perfectlib.ph.database.ymk.skuset;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class SkuSetWearingStyle {

    SkuSetWearingStyle() {
        skuSetGuid = "";
        wearingStyleGuid = "";
        styleGuid = "";
        thumbnail = "";
        innerRatio = 0;
        featherStrength = 0;
        gloss = 0;
        transparency = 0;
        shimmerColor = "";
        shimmerIntensity = 0;
        shimmerDensity = 0;
        shimmerGranularity = 0;
        fullness = 0;
        wrinkless = 0;
        colorReferences = Collections.emptyList();
        patterns = Collections.emptyList();
    }

    public final String skuSetGuid;

    public final String wearingStyleGuid;

    @SerializedName("style_guid")
    public final String styleGuid;

    public final String thumbnail;

    @SerializedName("inner_ratio")
    public final int innerRatio;

    @SerializedName("feather_strength")
    public final int featherStrength;

    public final int gloss;

    public final int transparency;

    /**
     * Kept as text; code outside the package reads it only as an int through getShimmerColorValue.
     */
    @SerializedName("shimmer_color")
    final String shimmerColor;

    @SerializedName("shimmer_intensity")
    public final int shimmerIntensity;

    @SerializedName("shimmer_density")
    public final int shimmerDensity;

    @SerializedName("shimmer_granularity")
    public final int shimmerGranularity;

    public final int fullness;

    public final int wrinkless;

    @SerializedName("color_references")
    public final List<WearingColorReference> colorReferences;

    /**
     * Mapped from the singular JSON key "pattern" although the field is a list, so the JSON value
     * under that key must be an array.
     */
    @SerializedName("pattern")
    public final List<PatternItem> patterns;

    /**
     * Parses the stored text on every call instead of caching the int; the result for an empty or
     * malformed string is whatever TemplateUtils.parseColor returns.
     */
    public int getShimmerColorValue() {
        return TemplateUtils.parseColor(shimmerColor);
    }

    /**
     * One pattern entry that references a pattern, a SKU and an item guid, with a position string
     * and three separate float distance ratios, each 0 when its key is absent.
     */
    @Gsonlizable
    public static final class PatternItem {
        PatternItem() {
            skuGuid = "";
            itemGuid = "";
            patternGuid = "";
            objectDistanceRatio = 0f;
            position = "";
            objectDistanceRatioBack = 0f;
            objectDistanceRatioPalm = 0f;
        }

        @SerializedName("pattern_guid")
        public final String patternGuid;
        @SerializedName("sku_guid")
        public final String skuGuid;
        @SerializedName("item_guid")
        public final String itemGuid;
        @SerializedName("object_distance_ratio")
        public final float objectDistanceRatio;
        public final String position;
        @SerializedName("object_distance_ratio_back")
        public final float objectDistanceRatioBack;
        @SerializedName("object_distance_ratio_palm")
        public final float objectDistanceRatioPalm;
    }

    /**
     * Like ColorReference in SkuSetSupportedPattern, but also tied to a pattern, a SKU and an item
     * guid, and carrying only a color intensity instead of four intensity values.
     */
    @Gsonlizable
    public static final class WearingColorReference {
        WearingColorReference() {
            skuGuid = "";
            itemGuid = "";
            patternGuid = "";
            paletteGuid = "";
            paletteColorIndex = 0;
            colorIntensity = 0;
        }

        @SerializedName("palette_guid")
        public final String paletteGuid;
        @SerializedName("pattern_guid")
        public final String patternGuid;
        @SerializedName("sku_guid")
        public final String skuGuid;
        @SerializedName("item_guid")
        public final String itemGuid;
        @SerializedName("palette_color_index")
        public final int paletteColorIndex;
        @SerializedName("color_intensity")
        public final int colorIntensity;
    }
}
