/*
 * Models one effect row of a look's template and its two JSON columns. EffectInfo.Builder gathers
 * the row's text columns, build() copies them into an EffectInfo, and toContentValues maps them
 * onto the EffectInfo table's columns. Intensities and Extras each wrap a JSONObject their
 * builders fill key by key, turning JSONException into IllegalArgumentException so setters chain.
 * Extras.parse reads stored ExtraData back, and its getters fall back to null, -1 or 0 for absent
 * keys.
 */
package com.renvivel.perfectlib.makeupcam.template;

import android.content.ContentValues;

import com.renvivel.common.gson.Gsonlizable;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One effect of a look as the EffectInfo table holds it: its pattern, its colour set, its
 * intensities (JSON in Intensity) and its extras (JSON in ExtraData); Ext_1 holds its style.
 */
public final class EffectInfo {
    private final String guid;
    private final String presetGuid;
    private final String patternGuid;
    private final String effectType;
    private final String colorSetID;
    private final String colorCount;
    private final String intensitiesJSON;
    private final String order;
    private final String extrasJSON;
    private final String styleID;

    /**
     * Copies every builder field, so setting the builder again after build() leaves this instance
     * unchanged.
     */
    private EffectInfo(Builder builder) {
        guid = builder.guid;
        presetGuid = builder.presetGuid;
        patternGuid = builder.patternGuid;
        effectType = builder.effectType;
        colorSetID = builder.colorSetID;
        colorCount = builder.colorCount;
        intensitiesJSON = builder.intensitiesJSON;
        order = builder.order;
        extrasJSON = builder.extrasJSON;
        styleID = builder.styleID;
    }

    public String getColorSetID() {
        return colorSetID;
    }

    public String getEffectType() {
        return effectType;
    }

    /**
     * ColorCount and ColorSetGUID come from setColors and Ext_1 from setStyleID; when those were
     * never called the columns are put as null, while Intensity, ListOrder and ExtraData default
     * to "" and Ext_2 is always "".
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("GUID", guid);
        values.put("PresetGUID", presetGuid);
        values.put("PatternGUID", patternGuid);
        values.put("EffectType", effectType);
        values.put("ColorCount", colorCount);
        values.put("ColorSetGUID", colorSetID);
        values.put("Intensity", intensitiesJSON);
        values.put("ListOrder", order);
        values.put("ExtraData", extrasJSON);
        values.put("Ext_1", styleID);
        values.put("Ext_2", "");
        return values;
    }

    /**
     * GUID, preset, pattern and effect type are fixed by the constructor; the other columns are
     * optional setters that each return this for chaining.
     */
    public static final class Builder {
        private final String guid;
        private final String presetGuid;
        private final String patternGuid;
        private final String effectType;
        private String colorSetID;
        private String colorCount;
        /**
         * These three start as "" rather than null, so a row built without them stores empty text.
         */
        private String intensitiesJSON = "";
        private String order = "";
        private String extrasJSON = "";
        private String styleID;

        public Builder(String guid, String presetGuid, String patternGuid, String effectType) {
            this.guid = guid;
            this.presetGuid = presetGuid;
            this.patternGuid = patternGuid;
            this.effectType = effectType;
        }

        /**
         * Sets the colour set and its count together; the count is text, like every other column.
         */
        public Builder setColors(String colorSetID, String colorCount) {
            this.colorSetID = colorSetID;
            this.colorCount = colorCount;
            return this;
        }

        public Builder setIntensitiesJSON(String intensitiesJSON) {
            this.intensitiesJSON = intensitiesJSON;
            return this;
        }

        public Builder setOrder(String order) {
            this.order = order;
            return this;
        }

        public Builder setExtrasJSON(String extrasJSON) {
            this.extrasJSON = extrasJSON;
            return this;
        }

        public Builder setStyleID(String styleID) {
            this.styleID = styleID;
            return this;
        }

        public EffectInfo build() {
            return new EffectInfo(this);
        }
    }

    /**
     * The strengths of an effect (the Intensity column's JSON).
     */
    public static final class Intensities {
        /**
         * toJSON returns this same object, so a change made to it is seen by every later toJSON.
         */
        private final JSONObject json;

        private Intensities(JSONObject json) {
            this.json = json;
        }

        public JSONObject toJSON() {
            return json;
        }

        public static final class Builder {
            private final JSONObject json = new JSONObject();

            /**
             * All keys passed are non-null literals; JSONException is rethrown unchecked so the
             * setters need no throws clause and can chain.
             */
            private Builder put(String key, int value) {
                try {
                    json.put(key, value);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
                return this;
            }

            public Builder setIntensity(int intensity) {
                return put("intensity", intensity);
            }

            public Builder setHiddenIntensity(int hiddenIntensity) {
                return put("hidden_intensity", hiddenIntensity);
            }

            public Builder setRadius(int radius) {
                return put("radius", radius);
            }

            /**
             * Puts seven keys at once; the parameters start with definition, unlike
             * Eyebrow.Setting's constructor, which starts with the position, so match them by
             * name: definition 40 and curvature 20 land under brow_definition 40 and
             * brow_curvature 20.
             */
            public Builder setEyebrowValue(int definition, int curvature, int thickness, int positionX, int positionY,
                                           int headLocation, int tailLocation) {
                return put("brow_definition", definition).put("brow_curvature", curvature).put("brow_thickness", thickness)
                        .put("brow_position_x", positionX).put("brow_position_y", positionY)
                        .put("brow_head_location", headLocation).put("brow_tail_location", tailLocation);
            }

            /**
             * The built Intensities wraps the builder's own JSONObject rather than a copy, so a
             * put on the builder after build() also shows in it.
             */
            public Intensities build() {
                return new Intensities(json);
            }
        }
    }

    /**
     * The further settings of an effect (the ExtraData column's JSON): its palette, SKU, finish,
     * placement and the like. A value not set is absent.
     */
    public static final class Extras {
        /**
         * The wrapped object is handed out by toJSON as is.
         */
        private final JSONObject json;

        private Extras(JSONObject json) {
            this.json = json;
        }

        public JSONObject toJSON() {
            return json;
        }

        /**
         * Null when palette_guid is absent; Effect.getPaletteGUID passes that null straight on.
         */
        public String getPaletteID() {
            return json.optString("palette_guid", null);
        }

        /**
         * Reads back what setVersion stored as a double, narrowed to float; 0 when absent.
         */
        public float getVersion() {
            return (float) json.optDouble("version", 0);
        }

        /**
         * The extras as stored (ExtraData); text that is no JSON object gives no extras.
         */
        public static Extras parse(String json) {
            // Null, empty or malformed text, or valid JSON that is not an object such as "[1]",
            // all give empty extras whose getters return their fallbacks; for example
            // parse("oops").getPaletteID() is null.
            try {
                return new Extras(json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json));
            } catch (JSONException e) {
                return new Extras(new JSONObject());
            }
        }

        /** The mask of the pattern the palette is paired with; -1 for none. */
        public int getPatternMaskIndex() {
            return json.optInt("pattern_mask_index", -1);
        }

        /**
         * Null when sku_set is absent; Effect.isSkuSet counts both null and "" as no SKU set.
         */
        public String getSkuSetId() {
            return json.optString("sku_set", null);
        }

        /** The colour of the palette the effect uses ("palette_color_index"); the first when not given. */
        public int getPaletteColorIndex() {
            return json.optInt("palette_color_index", 0);
        }

        /**
         * This getter and the finish getters below return the text stored by the matching string
         * setter, or null when the key is absent; a number stored under the key by other means
         * comes back as its text, for example 3 as "3".
         */
        public String getNailPosition() {
            return json.optString("nail_position", null);
        }

        public String getTransparency() {
            return json.optString("transparency", null);
        }

        public String getLight() {
            return json.optString("light", null);
        }

        public String getDiffuse() {
            return json.optString("diffuse", null);
        }

        public String getReflection() {
            return json.optString("reflection", null);
        }

        public String getContrast() {
            return json.optString("contrast", null);
        }

        public String getRoughness() {
            return json.optString("roughness", null);
        }

        public String getFinishType() {
            return json.optString("finish_type", null);
        }

        public String getShimmerOpacity() {
            return json.optString("shimmer_opacity", null);
        }

        public String getTexturedGranularity() {
            return json.optString("textured_granularity", null);
        }

        public String getShimmerGranularity() {
            return json.optString("shimmer_granularity", null);
        }

        /**
         * The colours a lipstick refers to (by their pattern), as the template lists them.
         */
        @Gsonlizable
        public static final class ColorReferences {
            /**
             * Starts empty; with the private constructors nothing in this file fills it, and
             * setColorReferences adds no items for an empty list.
             */
            public final List<ColorReference> color_reference = Collections.emptyList();

            private ColorReferences() {
            }

            @Gsonlizable
            public static final class ColorReference {
                public final String patternGuid;

                /**
                 * patternGuid defaults to "", which setColorReferences writes out as an empty
                 * pattern_guid.
                 */
                private ColorReference() {
                    patternGuid = "";
                }
            }
        }

        public static final class Builder {
            private final JSONObject json = new JSONObject();

            /**
             * Ints arrive boxed as Integer and setVersion's value as Double; a NaN or infinite
             * number makes JSONObject throw, which surfaces as IllegalArgumentException.
             */
            private Builder put(String key, Object value) {
                try {
                    // null drops the key: a value not given stays absent
                    json.put(key, value);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
                return this;
            }

            public Builder setPaletteID(String paletteID) {
                return put("palette_guid", paletteID);
            }

            public Builder setItemGuid(String itemGuid) {
                return put("item_guid", itemGuid);
            }

            public Builder setStyleGuid(String styleGuid) {
                return put("style_guid", styleGuid);
            }

            /**
             * Numeric setters store JSON numbers, not text; for example setInnerRatio(30) gives
             * "inner_ratio":30.
             */
            public Builder setInnerRatio(int innerRatio) {
                return put("inner_ratio", innerRatio);
            }

            public Builder setFeatherStrength(int featherStrength) {
                return put("feather_strength", featherStrength);
            }

            /**
             * Widens the float to double before storing: 1.1f is stored as 1.100000023841858 and
             * getVersion narrows it back to 1.1f.
             */
            public Builder setVersion(float version) {
                return put("version", (double) version);
            }

            public Builder setGlobalIntensity(int globalIntensity) {
                return put("global_intensity", globalIntensity);
            }

            public Builder setColoredMaskIndex(int coloredMaskIndex) {
                return put("colored_mask_index", coloredMaskIndex);
            }

            public Builder setPosition(String position) {
                return put("position", position);
            }

            public Builder setFoundationIntensityMode(String mode) {
                return put("foundation_intensity_mode", mode);
            }

            public Builder setColoringSection(String coloringSection) {
                return put("coloring_section", coloringSection);
            }

            /**
             * Stored as a number that getPatternMaskIndex reads back; an explicit -1 reads the
             * same as never set.
             */
            public Builder setPatternMaskIndex(int patternMaskIndex) {
                return put("pattern_mask_index", patternMaskIndex);
            }

            /**
             * Never setting it reads back as 0, the palette's first colour, so index 0 and absent
             * cannot be told apart.
             */
            public Builder setPaletteColorIndex(int paletteColorIndex) {
                return put("palette_color_index", paletteColorIndex);
            }

            public Builder setSkuGuid(String skuGuid) {
                return put("sku_guid", skuGuid);
            }

            /**
             * A non-empty id makes Effect.isSkuSet true for effects built from these extras; null
             * leaves the key absent.
             */
            public Builder setSkuSetId(String skuSetId) {
                return put("sku_set", skuSetId);
            }

            public Builder setOmbreRange(String ombreRange) {
                return put("ombre_range", ombreRange);
            }

            public Builder setOmbreLineOffset(String ombreLineOffset) {
                return put("ombre_line_offset", ombreLineOffset);
            }

            /**
             * The ids become a JSON array under texture_ids, in list order.
             */
            public Builder setTextureIDs(List<String> textureIDs) {
                return put("texture_ids", new JSONArray(textureIDs));
            }

            public Builder setThickness(int thickness) {
                return put("thickness", thickness);
            }

            public Builder setSmoothness(int smoothness) {
                return put("smoothness", smoothness);
            }

            /**
             * Nail and finish values are stored as text, as the string getters above expect.
             */
            public Builder setNailPosition(String nailPosition) {
                return put("nail_position", nailPosition);
            }

            public Builder setTransparency(String transparency) {
                return put("transparency", transparency);
            }

            public Builder setLight(String light) {
                return put("light", light);
            }

            public Builder setDiffuse(String diffuse) {
                return put("diffuse", diffuse);
            }

            public Builder setReflection(String reflection) {
                return put("reflection", reflection);
            }

            public Builder setContrast(String contrast) {
                return put("contrast", contrast);
            }

            public Builder setRoughness(String roughness) {
                return put("roughness", roughness);
            }

            public Builder setFinishType(String finishType) {
                return put("finish_type", finishType);
            }

            public Builder setShimmerOpacity(String shimmerOpacity) {
                return put("shimmer_opacity", shimmerOpacity);
            }

            public Builder setTexturedGranularity(String texturedGranularity) {
                return put("textured_granularity", texturedGranularity);
            }

            public Builder setShimmerGranularity(String shimmerGranularity) {
                return put("shimmer_granularity", shimmerGranularity);
            }

            /**
             * The pattern of each colour reference, as a JSON array.
             */
            public Builder setColorReferences(List<ColorReferences> colorReferences) {
                // Flattens every holder's list into one array with one {"pattern_guid": ...}
                // object per reference, so two holders with one and two references give three
                // items; an empty list still stores an empty array, and the list itself must not
                // be null.
                final JSONArray array = new JSONArray();
                for (ColorReferences references : colorReferences) {
                    for (ColorReferences.ColorReference reference : references.color_reference) {
                        final JSONObject item = new JSONObject();
                        try {
                            item.put("pattern_guid", reference.patternGuid);
                        } catch (JSONException e) {
                            throw new IllegalArgumentException(e);
                        }
                        array.put(item);
                    }
                }
                return put("color_references", array);
            }

            public Builder setObjectDistanceRatio(String ratio) {
                return put("object_distance_ratio", ratio);
            }

            public Builder setObjectDistanceRatioBackStr(String ratio) {
                return put("object_distance_ratio_back", ratio);
            }

            public Builder setObjectDistanceRatioPalmStr(String ratio) {
                return put("object_distance_ratio_palm", ratio);
            }

            /**
             * The Str setters store their values as given text; "true" stays the string "true",
             * not a JSON boolean.
             */
            public Builder setIsRigidBodyStr(String isRigidBody) {
                return put("is_rigid_body", isRigidBody);
            }

            public Builder setAdaptiveRotateStr(String adaptiveRotate) {
                return put("adaptive_rotate", adaptiveRotate);
            }

            public Builder setFullness(String fullness) {
                return put("fullness", fullness);
            }

            public Builder setWrinkless(String wrinkless) {
                return put("wrinkless", wrinkless);
            }

            public Builder setTextureType(String textureType) {
                return put("texture_type", textureType);
            }

            public Builder setGlow(int glow) {
                return put("glow", glow);
            }

            public Builder setShimmerDensity(int shimmerDensity) {
                return put("shimmer_density", shimmerDensity);
            }

            /**
             * Stored as a JSON number, so a negative int stays negative rather than being turned
             * into hex text.
             */
            public Builder setShimmerColor(int shimmerColor) {
                return put("shimmer_color", shimmerColor);
            }

            /**
             * Like Intensities, the Extras shares the builder's JSONObject, so use one builder per
             * Extras.
             */
            public Extras build() {
                return new Extras(json);
            }
        }
    }
}
