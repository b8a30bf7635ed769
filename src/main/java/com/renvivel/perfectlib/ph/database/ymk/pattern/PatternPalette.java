/*
 * Immutable value describing one pattern's settings for one palette: chosen color indexes, color
 * count, per-color intensities, radius, hidden intensity and a JSON-backed extra. The list fields
 * are stored as comma-separated strings and parsed on every getter call. toContentValues maps the
 * fields to database columns and serializes extra as JSON. PatternExtra wraps a JsonObject and
 * reads named keys, each with its own default.
 */
package com.renvivel.perfectlib.ph.database.ymk.pattern;

import android.content.ContentValues;
import android.text.TextUtils;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

//to save each palette color intensity of each pattern
public final class PatternPalette {
    /**
     * Returned by parseExtra for null or empty JSON. Its JsonObject is shared, but PatternExtra
     * only reads it or hands out deep copies.
     */
    public static final PatternExtra EMPTY = new PatternExtra(new JsonObject(), false);
    private final String patternGUID;
    private final String paletteGUID;
    /**
     * Comma-separated palette color indexes such as "1,3,5"; the eight-argument constructor sets
     * it to "".
     */
    private final String paletteColorIndex;
    private final String source;
    private final int colorCount;
    /**
     * Comma-separated per-color intensities such as "12, 13, 14", read through
     * getColorIntensityList.
     */
    private final String colorIntensities;
    private final String radius;
    private final String hiddenIntensity;
    private final PatternExtra extra;

    public PatternPalette(
            String patternGUID,
            String paletteGUID,
            String source,
            int colorCount,
            String colorIntensities,
            String radius,
            String hiddenIntensity,
            PatternExtra extra) {
        // With paletteColorIndex "", getPaletteColorIndexList returns an empty list, since
        // "".split(",") yields [""] and parsing "" throws.
        this(patternGUID, paletteGUID, "", source, colorCount, colorIntensities, radius, hiddenIntensity, extra);
    }

    public PatternPalette(
            String patternGUID,
            String paletteGUID,
            String paletteColorIndex,
            String source,
            int colorCount,
            String colorIntensities,
            String radius,
            String hiddenIntensity,
            PatternExtra extra) {
        this.patternGUID = patternGUID;
        this.paletteGUID = paletteGUID;
        this.paletteColorIndex = paletteColorIndex;
        this.source = source;
        this.colorCount = colorCount;
        this.colorIntensities = colorIntensities;
        this.radius = radius;
        this.hiddenIntensity = hiddenIntensity;
        this.extra = extra;
    }

    /**
     * FluentIterable.toList parses every element right away, so any bad part is caught here. For
     * example, "1, 3,5" gives [1, 3, 5], while "1,x" or a null input gives an empty list.
     */
    public static List<Integer> parseColorIndexes(String paletteColorIndex) {//format like: "1,3,5"
        try {
            return FluentIterable.from(
                    Arrays.asList(paletteColorIndex.split(",")))
                    .transform(IntegerParseFunction.getInstance())
                    .toList();
        } catch (Throwable t) {
            return Collections.emptyList();
        }
    }

    /**
     * TextUtils.isEmpty covers both null and "". Malformed JSON throws from Gson here, and a
     * literal "null" yields a null object that PatternExtra rejects with NullPointerException.
     */
    public static PatternExtra parseExtra(String json) {
        if (TextUtils.isEmpty(json))
            return EMPTY;

        return new PatternExtra(GsonHelper.GSON.fromJson(json, JsonObject.class), false);
    }

    /**
     * Lists.transform returns a lazy view that parses on each element read, so this try covers
     * only split, such as a null input. An element like "x" in "12,x" throws NumberFormatException
     * when that element is read.
     */
    private static List<Integer> parseColorIntensities(String colorIntensities) {//input example: "12, 13, 14"
        try {
            return Lists.transform(
                    Arrays.asList(colorIntensities.split(",")),
                    TrimmedIntegerParseFunction.getInstance());
        } catch (Throwable t) {
            return Collections.emptyList();
        }
    }

    public String getPatternGUID() {
        return patternGUID;
    }

    public String getPaletteGUID() {
        return paletteGUID;
    }

    public String getPaletteColorIndex() {
        return paletteColorIndex;
    }

    /**
     * Parses again on every call; nothing is cached.
     */
    public List<Integer> getPaletteColorIndexList() {
        return parseColorIndexes(paletteColorIndex);
    }

    public String getSource() {
        return source;
    }

    public int getColorCount() {
        return colorCount;
    }

    public String getColorIntensities() {
        return colorIntensities;
    }

    public List<Integer> getColorIntensityList() {
        return parseColorIntensities(colorIntensities);
    }

    public String getRadius() {
        return radius;
    }

    public String getHiddenIntensity() {
        return hiddenIntensity;
    }

    public PatternExtra getExtra() {
        return extra;
    }

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("PatternGUID", patternGUID);
        contentValues.put("PaletteGUID", paletteGUID);
        contentValues.put("PaletteColorIndex", paletteColorIndex);
        contentValues.put("Source", source);
        contentValues.put("ColorCount", colorCount);
        contentValues.put("ColorIntensities", colorIntensities);
        contentValues.put("Radius", radius);
        contentValues.put("HiddenIntensity", hiddenIntensity);
        // Stored under the lowercase column "extra", serialized from a deep copy with
        // GSON_NO_EMPTY_STRING. A null extra stores SQL NULL.
        contentValues.put("extra", extra != null ? GsonHelper.GSON_NO_EMPTY_STRING.toJson(extra.deepCopyJson(), JsonObject.class) : null);
        return contentValues;
    }

    public enum Side {
        TOP("top"), BOTTOM("bottom");
        private String label;

        Side(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }
    }

    /**
     * When deepClone is false, the caller's JsonObject is kept as is and shares its contents. A
     * null json throws in both modes.
     */
    public static final class PatternExtra {
        private final JsonObject json;

        public PatternExtra(JsonObject json, boolean deepClone) {
            this.json = deepClone ? Objects.requireNonNull(json).deepCopy() : Objects.requireNonNull(json);
        }

        JsonObject deepCopyJson(){
            return json.deepCopy();
        }
        /**
         * A missing key passes "" to TemplateUtils.parseColor. Any exception thrown there yields -1.
         */
        public int getShimmerColor() {
            try {
                return TemplateUtils.parseColor(GsonHelper.getString(json, "shimmer_color", ""));
            } catch (Throwable e) {
                return -1;
            }
        }

        /**
         * An absent key yields the given default. Gloss, shimmer, definition, thickness,
         * smoothness and the color-under-eye and coverage values use -1, while transparency,
         * fullness and wrinkles use 0.
         */
        public int getGloss() {
            return GsonHelper.getInt(json, "gloss", -1);
        }

        public int getTransparency() {
            return GsonHelper.getInt(json, "transparency", 0);
        }

        public int getFullness() {
            return GsonHelper.getInt(json, "fullness", 0);
        }

        /**
         * Reads the key spelled "wrinkless", so stored JSON must use that exact spelling.
         */
        public int getWrinkles() {
            return GsonHelper.getInt(json, "wrinkless", 0);
        }

        public int getShimmerIntensity() {
            return GsonHelper.getInt(json, "shimmer_intensity", -1);
        }

        public int getShimmerDensity() {
            return GsonHelper.getInt(json, "shimmer_density", -1);
        }

        public int getShimmerGranularity() {
            return GsonHelper.getInt(json, "shimmer_granularity", -1);
        }

        /**
         * The brow curvature, thickness, position and head/tail location values default to -1000
         * when absent, as do the two ombre floats below.
         */
        public int getBrowCurvature() {
            return GsonHelper.getInt(json, "browcurvature", -1000);
        }

        public int getBrowThickness() {
            return GsonHelper.getInt(json, "browthickness", -1000);
        }

        public int getBrowPositionX() {
            return GsonHelper.getInt(json, "browpositionx", -1000);
        }

        public int getBrowPositionY() {
            return GsonHelper.getInt(json, "browpositiony", -1000);
        }

        public int getBrowDefinition() {
            return GsonHelper.getInt(json, "browdefinition", -1);
        }

        public int getBrowHeadLocation() {
            return GsonHelper.getInt(json, "browheadlocation", -1000);
        }

        public int getBrowTailLocation() {
            return GsonHelper.getInt(json, "browtaillocation", -1000);
        }

        public int getThickness() {
            return GsonHelper.getInt(json, "thickness", -1);
        }

        public int getSmoothness() {
            return GsonHelper.getInt(json, "smoothness", -1);
        }

        public float getOmbreRange() {
            return GsonHelper.getFloat(json, "ombre_range", -1000);
        }

        public float getOmbreLineOffset() {
            return GsonHelper.getFloat(json, "ombre_line_offset", -1000);
        }

        public String getColoringSection() {
            return GsonHelper.getString(json, "coloring_section", "");
        }

        public int getColorUnderEyeIntensity() {
            return GsonHelper.getInt(json, "color_under_eye_intensity", -1);
        }

        public int getCoverageLevel() {
            return GsonHelper.getInt(json, "coverage_level", -1);
        }
    }
}
