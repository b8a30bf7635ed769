/*
 * Turns one parsed palette entry into template rows. The public toProcessData overloads pass the
 * entry to the static toProcessData, which fills a shared TemplateUtils.TemplateBuilder with the
 * following: one ColorInfo per color and per level color, PaletteStyle rows, PaletteData rows
 * built from textures, PatternPalette rows, a single PaletteTemplate, and TemplateItems for the
 * pattern and texture ids. Most nested wrapper classes mirror a list in the source data, and only
 * the first wrapper of each list is read. Both toProcessData and isPaletteInDatabase must run on a
 * worker thread because the entry is checked against the palette database first. An entry whose
 * guid is empty or already stored adds nothing beyond its SKU guid.
 */
package com.renvivel.perfectlib.ph.template.idc;

import static com.renvivel.common.utility.MoreCollections.isEmpty;
import static com.renvivel.perfectlib.makeupcam.template.TemplateConsts.atoi;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.MakeupColor;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.SourceType;
import com.renvivel.perfectlib.makeupcam.template.ColorInfo;
import com.renvivel.perfectlib.makeupcam.template.TemplateConsts;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteData;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteStyle;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPalette;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemEntry;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemParser;
import com.renvivel.perfectlib.ph.template.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.google.common.base.Optional;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map.Entry;

import org.json.JSONObject;

@Instrumented
@Gsonlizable
public final class IdcPalette {

    /**
     * Expected length of a level color entry; its last six characters are the color.
     */
    private static final int LEVEL_COLOR_STRING_LENGTH = 12;

    /**
     * Each pattern is kept as a raw JsonObject and read through PatternEntry, so attributes not
     * named here still reach the pattern extras.
     */
    @Gsonlizable
    public static final class PatternGuids {
        public final List<JsonObject> pattern_guid = Collections.emptyList();

        private PatternGuids() {}
    }

    /**
     * The color and level_color lists are read independently. Each color becomes a ColorInfo with
     * per-index attributes, and each level color becomes a ColorInfo decoded from its own
     * 12-character string.
     */
    @Gsonlizable
    public static final class ColorGroup {
        public final List<String> level_color = Collections.emptyList();
        public final List<String> color = Collections.emptyList();

        private ColorGroup() {}
    }

    /**
     * This and the following per-color wrappers hold one value per color position. toProcessData
     * reads only the first wrapper and indexes it by color index, using -1 when the wrapper list
     * is empty or the index is past its end.
     */
    @Gsonlizable
    public static final class EngineColors {
        public final List<String> engine_color = Collections.emptyList();

        private EngineColors() {}
    }

    @Gsonlizable
    public static final class ShimmerIntensities {
        public final List<String> shimmer_intensity = Collections.emptyList();

        private ShimmerIntensities() {}
    }

    @Gsonlizable
    public static final class ColorIsShimmers {
        public final List<String> color_is_shimmer = Collections.emptyList();

        private ColorIsShimmers() {}
    }

    @Gsonlizable
    public static final class GlowIntensities {
        public final List<String> glow_intensity = Collections.emptyList();

        private GlowIntensities() {}
    }

    @Gsonlizable
    public static final class ShimmerDensities {
        public final List<String> shimmer_density = Collections.emptyList();

        private ShimmerDensities() {}
    }

    @Gsonlizable
    public static final class ShimmerGranularities {
        public final List<String> shimmer_granularity = Collections.emptyList();

        private ShimmerGranularities() {}
    }

    @Gsonlizable
    public static final class MetallicIntensities {
        public final List<String> metallic_intensity = Collections.emptyList();

        private MetallicIntensities() {}
    }

    @Gsonlizable
    public static final class StyleList {
        public final List<StyleEntry> style_guid = Collections.emptyList();

        private StyleList() {}
    }

    /**
     * Each style becomes a PaletteStyle. Ratio and strength are parsed as floats and truncated to
     * int, for example "12.7" gives 12.
     */
    @Gsonlizable
    public static final class StyleEntry {
        public final String attr_inner_ratio;
        public final String attr_feather_strength;
        public final String inner_text;

        /**
         * Presetting empty strings means an object made by this constructor has no null
         * attributes.
         */
        private StyleEntry() {
            attr_inner_ratio = "";
            attr_feather_strength = "";
            inner_text = "";
        }
    }

    @Gsonlizable
    public static final class PatternList {
        public final List<SupportedPattern> pattern = Collections.emptyList();

        private PatternList() {}
    }

    /**
     * A pattern entry with an optional color reference list. An empty attr_pattern_guid makes
     * toProcessData skip the entry.
     */
    @Gsonlizable
    public static final class SupportedPattern {
        public final String attr_pattern_guid;
        public final String attr_thickness;
        public final String attr_smoothness;
        public final List<ColorReferenceList> color_references;

        private SupportedPattern() {
            attr_pattern_guid = "";
            attr_thickness = "";
            attr_smoothness = "";
            color_references = Collections.emptyList();
        }
    }

    @Gsonlizable
    public static final class ColorReferenceList {
        private final List<ColorReference> color_reference = Collections.emptyList();
    }

    /**
     * One color reference of a supported pattern. toProcessData joins each attribute across all
     * references in the first ColorReferenceList into one comma-separated string.
     */
    @Gsonlizable
    public static final class ColorReference {
        public final String attr_palette_color_index;
        public final String attr_color_intensity;
        public final String attr_shine_intensity;
        public final String attr_ombre_range;
        public final String attr_ombre_line_offset;
        public final String attr_coloring_section;
        public final String attr_color_under_eye_intensity;
        public final String attr_coverage_level;

        private ColorReference() {
            attr_palette_color_index = "";
            attr_color_intensity = "";
            attr_shine_intensity = "";
            attr_ombre_range = "";
            attr_ombre_line_offset = "";
            attr_coloring_section = "";
            attr_color_under_eye_intensity = "";
            attr_coverage_level = "";
        }
    }

    /**
     * Wraps one texture element. The element is either a JSON object of attributes or, through the
     * String constructor, a bare inner text stored under "inner_text".
     */
    public static final class TextureData {
        private final JsonObject json;

        public TextureData(JsonObject json) {
            this.json = json;
        }

        /**
         * Builds {"inner_text": innerText} so that getInnerText and toPaletteAttributes work the
         * same as for an object element. For this form the attribute object is empty.
         */
        public TextureData(String innerText) {
            this.json = new JsonObject();
            this.json.addProperty("inner_text", innerText);
        }

        public final String getInnerText() {
            return GsonHelper.getString(this.json, "inner_text", "");
        }

        /**
         * Copies every key except "inner_text" into a new object and strips a leading "attr_". For
         * example {"attr_x":"5","y":"1","inner_text":"t"} gives {"x":"5","y":"1"}. Values are
         * deep-copied, so the extras do not share elements with the wrapped JSON.
         */
        public final PaletteData.PaletteExtra toPaletteAttributes() {
            JsonObject inputExtraData = new JsonObject();
            for (Entry<String, JsonElement> entry : this.json.entrySet()) {
                String key = entry.getKey();
                if ("inner_text".equals(key)) {
                    continue;
                }
                if (key.startsWith("attr_")) {
                    key = key.substring("attr_".length());
                }
                inputExtraData.add(key, entry.getValue().deepCopy());
            }
            return new PaletteData.PaletteExtra(inputExtraData, false);
        }
    }

    /**
     * Wraps one raw pattern object. The inner text, color intensities and hidden intensity are
     * read separately and passed to PatternPalette as their own arguments.
     */
    static final class PatternEntry {
        private final JsonObject json;

        PatternEntry(JsonObject json) {
            this.json = json;
        }

        final String getInnerText() {
            return GsonHelper.getString(this.json, "inner_text", "");
        }

        final String getColorIntensities() {
            return GsonHelper.getString(this.json, "attr_color_intensities", "");
        }

        final String getHiddenIntensity() {
            return GsonHelper.getString(this.json, "attr_hidden_intensity", "");
        }

        /**
         * Works like TextureData.toPaletteAttributes, but also drops attr_color_intensities and
         * attr_hidden_intensity, since those already reach PatternPalette as separate arguments.
         */
        final PatternPalette.PatternExtra toPatternAttributes() {
            JsonObject inputExtraData = new JsonObject();
            for (Entry<String, JsonElement> entry : this.json.entrySet()) {
                String key = entry.getKey();
                switch (key) {
                case "inner_text":
                case "attr_color_intensities":
                case "attr_hidden_intensity":
                    break;
                default:
                    if (key.startsWith("attr_")) {
                        key = key.substring("attr_".length());
                    }
                    inputExtraData.add(key, entry.getValue().deepCopy());
                    break;
                }
            }
            return new PatternPalette.PatternExtra(inputExtraData, false);
        }
    }

    @Gsonlizable
    public static final class TextureList {
        public final List<JsonElement> texture = Collections.emptyList();

        private TextureList() {}
    }

    /**
     * Every attribute starts as an empty string, so an object built here is treated by
     * toProcessData as having no guid.
     */
    private IdcPalette() {
        attr_sku_guid = "";
        attr_guid = "";
        attr_thumbnail = "";
        attr_color_number = "";
        attr_subtype = "";
        attr_color_intensities = "";
        attr_shine_intensities = "";
        attr_hair_dye_mode = "";
        attr_transparency = "";
        attr_light = "";
        attr_diffuse = "";
        attr_reflection = "";
        attr_contrast = "";
        attr_roughness = "";
        attr_finish_type = "";
    }

    /**
     * True only when the shimmer list is non-empty, idx is within the first wrapper's list, and
     * that entry converts to true. A missing entry counts as not shimmer, so a shorter shimmer
     * list does not throw.
     */
    private static boolean isColorShimmer(List<ColorIsShimmers> isShimmers, int idx) {
        return !isEmpty(isShimmers) && idx < isShimmers.get(0).color_is_shimmer.size() && TemplateUtils.toBoolean(isShimmers.get(0).color_is_shimmer.get(idx));
    }

    /**
     * Finish values for the PaletteTemplate, built from the palette attributes and stored as a
     * JSON string through GsonHelper.GSON_NO_EMPTY_STRING.
     */
    @Gsonlizable
    public static class FinishSettings {
        public final String transparency;
        public final String light;
        public final String diffuse;
        public final String reflection;
        public final String contrast;
        public final String roughness;
        public final String finishType;

        /**
         * Leaves every field null.
         */
        private FinishSettings() {
            transparency = null;
            light = null;
            diffuse = null;
            reflection = null;
            contrast = null;
            roughness = null;
            finishType = null;
        }

        /**
         * Collects the finish values one by one. build copies them into an immutable
         * FinishSettings, and setters may be called in any order.
         */
        public final static class FinishSettingsBuilder {
            String transparency;
            String light;
            String diffuse;
            String reflection;
            String contrast;
            String roughness;
            String finishType;

            public final FinishSettingsBuilder setTransparency(String transparency) {
                this.transparency = transparency;
                return this;
            }

            public final FinishSettingsBuilder setLight(String light) {
                this.light = light;
                return this;
            }

            public final FinishSettingsBuilder setDiffuse(String diffuse) {
                this.diffuse = diffuse;
                return this;
            }

            public final FinishSettingsBuilder setReflection(String reflection) {
                this.reflection = reflection;
                return this;
            }

            public final FinishSettingsBuilder setContrast(String contrast) {
                this.contrast = contrast;
                return this;
            }

            public final FinishSettingsBuilder setRoughness(String roughness) {
                this.roughness = roughness;
                return this;
            }

            public final FinishSettingsBuilder setFinishType(String finishType) {
                this.finishType = finishType;
                return this;
            }

            public final FinishSettings build() {
                return new FinishSettings(this);
            }
        }

        /**
         * Copies each builder field as is. Later changes to the builder do not affect this object.
         */
        FinishSettings(FinishSettingsBuilder builder) {
            transparency = builder.transparency;
            light = builder.light;
            diffuse = builder.diffuse;
            reflection = builder.reflection;
            contrast = builder.contrast;
            roughness = builder.roughness;
            finishType = builder.finishType;
        }
    }

    /**
     * Appends this palette's rows to toModifyExist, or to a new builder when it is null, and
     * returns the builder through TemplateHelper.optionalIfNotEmpty. Rows are added in this order:
     * colors, level colors, styles, textures, patterns, supported patterns, template, then
     * template items.
     */
    private static Optional<TemplateUtils.TemplateBuilder> toProcessData(IdcPalette palette, TemplateUtils.TemplateBuilder toModifyExist, String category, SourceType source,
                                                                         IdSystemParser idSystemParser) {
        // The duplicate check below reads the palette database, so this must not run on the main
        // thread.
        Threads.assertWorkerThread();

        if (toModifyExist == null) {
            toModifyExist = new TemplateUtils.TemplateBuilder();
        }

        // The SKU guid is recorded before the guid checks, so a skipped or guid-less palette still
        // contributes it.
        if (!TextUtils.isEmpty(palette.attr_sku_guid)) {
            toModifyExist.skuGuids.add(palette.attr_sku_guid);
        }

        // Without a guid no row can be keyed, and a palette already stored (as decided by
        // isPaletteInDatabase) is not added again. Both cases return the builder unchanged apart
        // from the SKU guid.
        if (TextUtils.isEmpty(palette.attr_guid)) {
            Log.e("IDC-Palette", "[toProcessData] palette guid is empty");
            return TemplateHelper.optionalIfNotEmpty(toModifyExist);
        } else if (isPaletteInDatabase(palette.attr_guid, source)) {
            Log.d("IDC-Palette", "[toProcessData] skip add palette guid=" + palette.attr_guid);
            return TemplateHelper.optionalIfNotEmpty(toModifyExist);
        }

        // One id is shared by every ColorInfo created below and by the PaletteTemplate, which is
        // what ties the colors to this palette.
        final String colorPickerId = TemplateUtils.createColorPickerId();

        List<String> engineColor = null;
        if (!isEmpty(palette.engine_colors)) {
            // Copies the first wrapper's engine colors. A color index past the end of this list
            // gets a null engine color string before formatting.
            engineColor = new ArrayList<>(palette.engine_colors.get(0).engine_color);
        }

        int colorCount = 0;
        if (!isEmpty(palette.colors)) {
            // The count is the larger of the two list sizes, not their sum. For example, 3 colors
            // and 2 level colors give 3, even though 5 ColorInfos are added. The count is passed
            // to every PatternPalette and to the PaletteTemplate.
            colorCount = Math.max(palette.colors.get(0).color.size(), palette.colors.get(0).level_color.size());

            String attr_color_intensities = palette.attr_color_intensities;
            // The intensities are comma-separated, one per color. For example "80,60" gives 80 for
            // color 0, 60 for color 1 and -1 for color 2 onward. An empty attribute yields no
            // entries, so every color gets -1.
            String[] colorIntensities = TextUtils.isEmpty(attr_color_intensities) ? new String[0] : attr_color_intensities.split(",");
            String attr_shine_intensities = palette.attr_shine_intensities;
            String[] shineIntensities = TextUtils.isEmpty(attr_shine_intensities) ? new String[0] : attr_shine_intensities.split(",");

            // A length mismatch is only logged, and parsing continues with isColorShimmer treating
            // missing entries as false.
            if (!isEmpty(palette.color_is_shimmers) && palette.color_is_shimmers.get(0).color_is_shimmer.size() != colorCount) {
                Log.w("IDC-Palette",
                        "parse() warning. colorCount(" + colorCount + ") != isShimmerCount(" + palette.color_is_shimmers.get(0).color_is_shimmer.size() + ") (paletteGuid=" + palette.attr_guid + ")");
            }
            // Only the color list is walked here. Level colors are appended afterwards by the next
            // loop, so all plain colors precede all level colors in colorInfos.
            for (int colorIndex = 0; colorIndex < palette.colors.get(0).color.size(); colorIndex++) {
                boolean isShimmer = isColorShimmer(palette.color_is_shimmers, colorIndex);
                int shimmerIntensity = isEmpty(palette.shimmer_intensities) || colorIndex >= palette.shimmer_intensities.get(0).shimmer_intensity.size() ? -1 :
                        atoi(palette.shimmer_intensities.get(0).shimmer_intensity.get(colorIndex));
                int colorIntensity = colorIntensities.length > colorIndex ? atoi(colorIntensities[colorIndex]) : -1;
                int shineIntensity = shineIntensities.length > colorIndex ? atoi(shineIntensities[colorIndex]) : -1;
                int glowIntensity = isEmpty(palette.glow_intensities) || colorIndex >= palette.glow_intensities.get(0).glow_intensity.size() ? -1 :
                        atoi(palette.glow_intensities.get(0).glow_intensity.get(colorIndex));
                int shimmerDensity = isEmpty(palette.shimmer_densities) || colorIndex >= palette.shimmer_densities.get(0).shimmer_density.size() ? -1 :
                        atoi(palette.shimmer_densities.get(0).shimmer_density.get(colorIndex));
                int shimmerGranularity = isEmpty(palette.shimmer_granularities) || colorIndex >= palette.shimmer_granularities.get(0).shimmer_granularity.size() ? -1 :
                        atoi(palette.shimmer_granularities.get(0).shimmer_granularity.get(colorIndex));
                int metallicIntensity = isEmpty(palette.metallic_intensities) || colorIndex >= palette.metallic_intensities.get(0).metallic_intensity.size() ? -1 :
                        atoi(palette.metallic_intensities.get(0).metallic_intensity.get(colorIndex));

                int shimmerColor = -1;
                String texture = "";

                // A texture at the same index overrides the list values. An object texture forces
                // shimmer on and takes shimmer intensity, metallic intensity, glow, density,
                // shimmer color and granularity from its extras. Any other element turns shimmer
                // off and zeroes shimmer and metallic intensity, and only a primitive supplies a
                // texture name.
                if (palette.textures != null && !palette.textures.isEmpty()) {
                    List<JsonElement> textureList = palette.textures.get(0).texture;
                    if (colorIndex < textureList.size()) {
                        JsonElement element = textureList.get(colorIndex);
                        if (element.isJsonObject()) {
                            IdcPalette.TextureData textureData = new TextureData(element.getAsJsonObject());
                            PaletteData.PaletteExtra extraAttr = textureData.toPaletteAttributes();
                            isShimmer = true;
                            shimmerIntensity = extraAttr.getShimmerIntensity();
                            metallicIntensity = extraAttr.getMetallicIntensity();
                            glowIntensity = extraAttr.getGlowStrength();
                            shimmerDensity = extraAttr.getShimmerDensity();
                            shimmerColor = extraAttr.getShimmerColor();
                            shimmerGranularity = extraAttr.getShimmerGranularity();
                            texture = textureData.getInnerText();
                        } else {
                            if (element.isJsonPrimitive()) {
                                texture = element.getAsString();
                            }
                            isShimmer = false;
                            shimmerIntensity = 0;
                            metallicIntensity = 0;
                        }
                    }
                }

                String engineColorString = null;
                if (engineColor != null && engineColor.size() > colorIndex) {
                    engineColorString = engineColor.get(colorIndex);
                }
                engineColorString = MakeupColor.ExtraData.formatEngineColorString(engineColorString);

                // The arguments are positional, so their order must match
                // MakeupColor.ExtraData.toJSON. The integers are passed as strings, and -1 remains
                // where no value was found.
                JSONObject extraJSON = MakeupColor.ExtraData.toJSON("",
                        "",
                        String.valueOf(isShimmer),
                        String.valueOf(shimmerIntensity),
                        engineColorString,
                        String.valueOf(shineIntensity),
                        palette.attr_hair_dye_mode,
                        String.valueOf(glowIntensity),
                        "",
                        "",
                        String.valueOf(shimmerDensity),
                        String.valueOf(shimmerGranularity),
                        String.valueOf(metallicIntensity),
                        String.valueOf(shimmerColor),
                        texture);
                String extraData = extraJSON instanceof JSONObject ? JSONObjectInstrumentation.toString(extraJSON) : extraJSON.toString();
                // Each ColorInfo takes the trimmed color string formatted by
                // TemplateUtils.formatColor, the per-index color intensity, and the source enum
                // name.
                ColorInfo colorInfo = new ColorInfo(colorPickerId,
                        category,
                        TemplateUtils.formatColor(palette.colors.get(0).color.get(colorIndex).trim()),
                        String.valueOf(colorIntensity),
                        source.name(),
                        extraData,
                        "",
                        "");
                toModifyExist.colorInfos.add(colorInfo);
            }
            for (int levelColorIndex = 0; levelColorIndex < palette.colors.get(0).level_color.size(); levelColorIndex++) {
                String levelColor = palette.colors.get(0).level_color.get(levelColorIndex).trim();

                ColorInfo colorInfo;

                // A level color of the wrong length still yields a ColorInfo, with color "000000",
                // intensity "-1" and extra data "{}". This keeps one entry per level color.
                if (levelColor.length() != LEVEL_COLOR_STRING_LENGTH) {
                    colorInfo = new ColorInfo(colorPickerId,
                            category,
                            "000000",
                            "-1",
                            source.name(),
                            "{}",
                            "",
                            "");
                } else {
                    // The color is the last six characters. For example, "0A1400FF8800" gives
                    // color "FF8800", height 0x0A = 10 and autoLipBright 0x14 = 20. Characters 4
                    // and 5 are not read, and non-hex characters in the first four make
                    // Integer.parseInt throw NumberFormatException.
                    String color = levelColor.substring("HHHHHH".length()).toUpperCase(Locale.getDefault());
                    boolean isShimmer = isColorShimmer(palette.color_is_shimmers, levelColorIndex);
                    int height = Integer.parseInt(levelColor.substring(0, 2), 16);
                    int autoLipBright = Integer.parseInt(levelColor.substring(2, 4), 16);

                    // Only height, autoLipBright and the shimmer flag vary for level colors. All
                    // other positional values are fixed.
                    JSONObject extraJSON = MakeupColor.ExtraData.toJSON(height,
                            autoLipBright,
                            isShimmer,
                            0,
                            "",
                            0,
                            "",
                            -1000,
                            -1,
                            -1000,
                            -1,
                            -1,
                            0,
                            -1,
                            ""
                    );
                    String extraData = extraJSON instanceof JSONObject ? JSONObjectInstrumentation.toString(extraJSON) : extraJSON.toString();
                    colorInfo = new ColorInfo(colorPickerId,
                            category,
                            color,
                            "-1",
                            source.name(),
                            extraData,
                            "",
                            "");
                }
                toModifyExist.colorInfos.add(colorInfo);
            }
        }
        // Every style entry of the first StyleList becomes a PaletteStyle keyed by the palette
        // guid. An empty or non-numeric ratio or strength makes Float.parseFloat throw
        // NumberFormatException, which ends this call.
        if (!isEmpty(palette.styles)) {
            for (StyleEntry styleFromList : palette.styles.get(0).style_guid) {
                String innerRatio = styleFromList.attr_inner_ratio;
                String featherStrength = styleFromList.attr_feather_strength;

                int attr_ratio = (int) Float.parseFloat(innerRatio);
                int attr_strength = (int) Float.parseFloat(featherStrength);
                // The intensity is always 100.
                int attr_intensity = (int) Float.parseFloat("100");
                final PaletteStyle style = new PaletteStyle(palette.attr_guid,
                        styleFromList.inner_text.trim(),
                        attr_ratio,
                        attr_strength,
                        attr_intensity
                );
                toModifyExist.paletteStyles.add(style);
            }
        }

        // Texture rows are kept here as well, so that their texture ids can be registered as
        // template items after the PaletteTemplate is added.
        List<PaletteData> extraAttributes = new ArrayList<>();

        if (!isEmpty(palette.textures)) {
            // Every texture becomes a PaletteData row in order. A primitive element is read as a
            // string and becomes the inner text, and any other non-object element gives "", with
            // no extra attributes.
            for (JsonElement element : palette.textures.get(0).texture) {
                IdcPalette.TextureData textureData;
                if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    textureData = new IdcPalette.TextureData(object);
                } else {
                    String text = element.isJsonPrimitive() ? element.getAsString() : "";
                    textureData = new IdcPalette.TextureData(text);
                }
                PaletteData paletteData = new PaletteData(palette.attr_guid, textureData.getInnerText(), textureData.toPaletteAttributes());
                extraAttributes.add(paletteData);
                toModifyExist.paletteDatas.add(paletteData);
            }
        }

        // The list is stored in the map before it is filled, and later adds go to that same list.
        // The palette guid therefore maps to a list even when it has no patterns, and that list is
        // empty.
        List<PatternPalette> thisPalettePatterns = new ArrayList<>();
        toModifyExist.palettePatterns.put(palette.attr_guid, thisPalettePatterns);

        if (!isEmpty(palette.patterns)) {
            // Each raw pattern object becomes a PatternPalette. Its inner text is used as the
            // pattern guid passed to addPaletteEntry below.
            for (JsonObject patternFromList : palette.patterns.get(0).pattern_guid) {
                IdcPalette.PatternEntry pattern = new IdcPalette.PatternEntry(patternFromList);

                PatternPalette patternPalette = new PatternPalette(pattern.getInnerText(),
                        palette.attr_guid,
                        source.name(),
                        colorCount,
                        pattern.getColorIntensities(),
                        "",
                        pattern.getHiddenIntensity(),
                        pattern.toPatternAttributes()
                );
                thisPalettePatterns.add(patternPalette);
            }
        }
        // Supported patterns are appended to the same per-palette list after the raw patterns.
        if (!isEmpty(palette.supported_patterns)) {
            for (SupportedPattern item : palette.supported_patterns.get(0).pattern) {
                if (!TextUtils.isEmpty(item.attr_pattern_guid)) {
                    // A pattern without color references is still added, with an empty color
                    // index, empty intensities and empty extras.
                    if (isEmpty(item.color_references)) {
                        JsonObject extraData = new JsonObject();
                        PatternPalette.PatternExtra extra = new PatternPalette.PatternExtra(extraData, false);
                        PatternPalette paletteLipsPatterns = new PatternPalette(item.attr_pattern_guid, palette.attr_guid, "", source.name(), colorCount, "", "", "", extra);
                        thisPalettePatterns.add(paletteLipsPatterns);
                        continue;
                    }
                    String paletteColorIndex = "";
                    String attrColorIntensity = "";
                    String attrShineIntensity = "";
                    String attrOmbreRange = "";
                    String attrOmbreLineOffset = "";
                    String attrColoringSection = "";
                    String attrColorUnderEyeIntensity = "";
                    String attr_coverage_level = "";

                    // Only the first ColorReferenceList is read. Each attribute is joined with ",
                    // " once the running string is non-empty, so references with indexes "0" and
                    // "2" give "0, 2".
                    for (ColorReference colorRef : item.color_references.get(0).color_reference) {
                        paletteColorIndex = paletteColorIndex + (TextUtils.isEmpty(paletteColorIndex) ? "" : ", ") + colorRef.attr_palette_color_index;
                        attrColorIntensity = attrColorIntensity + (TextUtils.isEmpty(attrColorIntensity) ? "" : ", ") + colorRef.attr_color_intensity;
                        attrShineIntensity = attrShineIntensity + (TextUtils.isEmpty(attrShineIntensity) ? "" : ", ") + colorRef.attr_shine_intensity;
                        attrOmbreRange = attrOmbreRange + (TextUtils.isEmpty(attrOmbreRange) ? "" : ", ") + colorRef.attr_ombre_range;
                        attrOmbreLineOffset = attrOmbreLineOffset + (TextUtils.isEmpty(attrOmbreLineOffset) ? "" : ", ") + colorRef.attr_ombre_line_offset;
                        attrColoringSection = attrColoringSection + (TextUtils.isEmpty(attrColoringSection) ? "" : ", ") + colorRef.attr_coloring_section;
                        attrColorUnderEyeIntensity = attrColorUnderEyeIntensity + (TextUtils.isEmpty(attrColorUnderEyeIntensity) ? "" : ", ") +
                                colorRef.attr_color_under_eye_intensity;
                        attr_coverage_level = attr_coverage_level + (TextUtils.isEmpty(attr_coverage_level) ? "" : ", ") +
                                colorRef.attr_coverage_level;
                    }

                    // Thickness and smoothness come from the pattern itself. The remaining keys
                    // hold the joined per-reference strings, while the joined color intensities go
                    // to the constructor instead.
                    JsonObject extraData = new JsonObject();
                    extraData.addProperty("thickness", item.attr_thickness);
                    extraData.addProperty("smoothness", item.attr_smoothness);
                    extraData.addProperty("shine_intensities", attrShineIntensity);
                    extraData.addProperty("ombre_range", attrOmbreRange);
                    extraData.addProperty("ombre_line_offset", attrOmbreLineOffset);
                    extraData.addProperty("coloring_section", attrColoringSection);
                    extraData.addProperty("color_under_eye_intensity", attrColorUnderEyeIntensity);
                    extraData.addProperty("coverage_level", attr_coverage_level);
                    PatternPalette.PatternExtra extra = new PatternPalette.PatternExtra(extraData, false);
                    PatternPalette paletteLipsPatterns = new PatternPalette(item.attr_pattern_guid,
                            palette.attr_guid,
                            paletteColorIndex,
                            source.name(),
                            colorCount,
                            attrColorIntensity,
                            "",
                            "",
                            extra);
                    thisPalettePatterns.add(paletteLipsPatterns);
                }
            }
        }

        // The thumbnail attribute is looked up in the parser's entries. The overload without a
        // parser uses IdSystemParser.DEFAULT.
        String thumbnailHexSHA1 = IdSystemEntry.getThumbnail(palette.attr_guid, idSystemParser.entries.get(palette.attr_thumbnail));

        String paletteName = "";
        // Only the first name wrapper is used and is stored as JSON text. Without one the name
        // stays an empty string.
        if (!isEmpty(palette.name)) {
            JSONObject nameJSON = IdcTypeAdapters.toJSONObject(palette.name.get(0));
            paletteName = nameJSON instanceof JSONObject ? JSONObjectInstrumentation.toString(nameJSON) : nameJSON.toString();
        }
        /* @formatter:off */
        PaletteTemplate paletteTemplate = new PaletteTemplate(palette.attr_guid,
                colorPickerId,
                colorCount,
                paletteName,
                thumbnailHexSHA1,
                source.name(),
                TemplateUtils.MAKEUP_VERSION,
                source == SourceType.DOWNLOAD,
                palette.attr_sku_guid,
                category,
                palette.attr_color_number,
                palette.attr_subtype,
                GsonHelper.GSON_NO_EMPTY_STRING.toJson(new FinishSettings.FinishSettingsBuilder()
                        .setTransparency(palette.attr_transparency)
                        .setLight(palette.attr_light)
                        .setDiffuse(palette.attr_diffuse)
                        .setContrast(palette.attr_contrast)
                        .setFinishType(palette.attr_finish_type)
                        .setReflection(palette.attr_reflection)
                        .setRoughness(palette.attr_roughness)
                        .build()));
        /* @formatter:on */

        toModifyExist.paletteTemplates.add(paletteTemplate);

        // Every pattern guid, from both raw and supported patterns, becomes a TemplateItem.
        // templateItems is keyed by guid, so a repeated guid replaces the earlier item.
        for (PatternPalette patternPalette : thisPalettePatterns) {
            addPaletteEntry(toModifyExist, patternPalette.getPatternGUID(), category, source);
        }

        // Texture ids become template items only when the category maps to a beauty mode other
        // than blush, eye shadow or eye brow.
        for (PaletteData paletteData : extraAttributes) {
            BeautyMode beautyMode = TemplateConsts.convertCategoryToBeautyMode(category);
            if (beautyMode != BeautyMode.BLUSH && beautyMode != BeautyMode.EYE_SHADOW && beautyMode != BeautyMode.EYE_BROW) {
                addPaletteEntry(toModifyExist, paletteData.getTextureId(), category, source);
            }
        }

        return TemplateHelper.optionalIfNotEmpty(toModifyExist);
    }

    /**
     * Registers guid as an ID-system TemplateItem for the category's beauty mode and the given
     * source. An empty guid is ignored, and an existing entry for the same guid is replaced.
     */
    private static void addPaletteEntry(TemplateUtils.TemplateBuilder builder, String guid, String category, SourceType source) {
        if (TextUtils.isEmpty(guid)) {
            return;
        }
        builder.templateItems.put(guid, new TemplateUtils.TemplateItem(guid, TemplateUtils.TemplateItem.IdType.ID_SYSTEM, TemplateConsts.convertCategoryToBeautyMode(category), source));
    }

    /**
     * Shared instance built by the private constructor. Its guid and SKU guid are empty, so
     * toProcessData on it only logs and returns the given builder.
     */
    public static final IdcPalette INSTANCE = new IdcPalette();

    /**
     * Attributes of the palette. The color and shine intensity strings are comma-separated lists
     * indexed by color position, and the last seven values go into FinishSettings.
     */
    public final String attr_sku_guid;
    public final String attr_guid;
    public final String attr_thumbnail;
    public final String attr_color_number;
    public final String attr_subtype;
    public final String attr_color_intensities;
    public final String attr_shine_intensities;
    public final String attr_hair_dye_mode;
    public final String attr_transparency;
    public final String attr_light;
    public final String attr_diffuse;
    public final String attr_reflection;
    public final String attr_contrast;
    public final String attr_roughness;
    public final String attr_finish_type;

    /**
     * Each list mirrors a repeated element in the source data. Only index 0 of each list is read
     * by toProcessData, and any later elements are ignored.
     */
    public final List<IdcTypeAdapters> name = Collections.emptyList();
    public final List<PatternGuids> patterns = Collections.emptyList();
    public final List<ColorGroup> colors = Collections.emptyList();
    public final List<EngineColors> engine_colors = Collections.emptyList();
    public final List<ShimmerIntensities> shimmer_intensities = Collections.emptyList();
    public final List<ColorIsShimmers> color_is_shimmers = Collections.emptyList();
    public final List<GlowIntensities> glow_intensities = Collections.emptyList();
    public final List<ShimmerDensities> shimmer_densities = Collections.emptyList();
    public final List<ShimmerGranularities> shimmer_granularities = Collections.emptyList();
    public final List<MetallicIntensities> metallic_intensities = Collections.emptyList();
    public final List<StyleList> styles = Collections.emptyList();
    public final List<PatternList> supported_patterns = Collections.emptyList();
    public final List<TextureList> textures = Collections.emptyList();

    /**
     * Uses IdSystemParser.DEFAULT for the thumbnail lookup.
     */
    public final Optional<TemplateUtils.TemplateBuilder> toProcessData(TemplateUtils.TemplateBuilder toModifyExist, String category, SourceType source) {
        return toProcessData(toModifyExist, category, source, IdSystemParser.DEFAULT);
    }

    /**
     * Delegates to the static toProcessData with this object as the palette.
     */
    public final Optional<TemplateUtils.TemplateBuilder> toProcessData(TemplateUtils.TemplateBuilder toModifyExist, String category, SourceType source, IdSystemParser idSystemParser) {
        return IdcPalette.toProcessData(this, toModifyExist, category, source, idSystemParser);
    }

    /**
     * Returns false when the guid is empty or not stored, so the palette is added. For a stored
     * palette it returns true (skip) when the stored source is DEFAULT or the incoming source is
     * not SKU. For example, stored DOWNLOAD with incoming SKU gives false, and stored DEFAULT with
     * incoming SKU gives true.
     */
    public static boolean isPaletteInDatabase(String paletteGuid, SourceType sourceType) {
        Threads.assertWorkerThread();
        Threads.assertWorkerThread();

        if (TextUtils.isEmpty(paletteGuid) || !PaletteInfoDao.exists(YMKDatabase.getReadableDatabase(), paletteGuid)) {
            return false;
        }

        String sourceString = PaletteInfoDao.getSourceById(YMKDatabase.getReadableDatabase(), paletteGuid, true);
        // An empty stored source gives null, so an incoming SKU palette is then processed. A
        // stored name that matches no SourceType constant makes valueOf throw
        // IllegalArgumentException.
        SourceType sourceFromDB = !TextUtils.isEmpty(sourceString) ? SourceType.valueOf(sourceString) : null;

        return sourceFromDB == SourceType.DEFAULT || sourceType != SourceType.SKU;
    }
}
