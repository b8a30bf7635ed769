/*
 * Turns a parsed makeup look template into a TemplateUtils.TemplateBuilder that holds
 * localizations, look categories, palettes, patterns, effects with their colors, styles and one
 * look record. toProcessData reads only the first preset. It loads each category's palettes and
 * the declared ring, bracelet and watch patterns into the builder, then walks the preset's effects
 * in order and calls addEffect for each one. An effect that carries a pattern group gets one
 * addEffect call per palette of each pattern item instead. Every addEffect call writes into the
 * same builder, so palette and file entries made by earlier calls decide what later calls add. The
 * two eye-contact methods read the same template separately: one reads pattern folders into a map,
 * the other converts the patterns with an ID-system parser.
 */
package com.renvivel.perfectlib.ph.database.ymk.makeup;

import android.text.TextUtils;
import android.util.Pair;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.SkuDataForProtocol;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.ColorInfo;
import com.renvivel.perfectlib.makeupcam.template.EffectInfo;
import com.renvivel.perfectlib.makeupcam.template.TemplateConsts;
import com.renvivel.perfectlib.ph.database.ymk.localization.LocalizedString;
import com.renvivel.perfectlib.ph.database.ymk.look.LookCategoryInfo;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfo;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteData;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteStyle;
import com.renvivel.perfectlib.ph.database.ymk.palette.TextureInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPalette;
import com.renvivel.perfectlib.ph.database.ymk.style.StyleInfo;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.FunStickerFiles;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemParser;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.PatternFolderReader;
import com.renvivel.perfectlib.ph.template.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.TemplateLookHelper;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.template.idc.IdcPalette;
import com.renvivel.perfectlib.ph.template.idc.IdcPalette.FinishSettings;
import com.renvivel.perfectlib.ph.template.idc.IdcTypeAdapters;
import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one deserialized template in makeup, and every instance method reads it from there. The
 * shared INSTANCE keeps MakeupTemplate.EMPTY, whose presets list is empty, so toProcessData called
 * on INSTANCE logs "preset is empty" and returns Optional.absent().
 */
@Instrumented
@Gsonlizable
public final class MakeupTemplateParser {
    /**
     * Built with the private constructor, so its makeup is MakeupTemplate.EMPTY and all its
     * category lists are empty.
     */
    public static final MakeupTemplateParser INSTANCE = new MakeupTemplateParser();
    // Effect types whose patterns are registered as ID-system content zips.
    private static final Set<String> ACCESSORY_EFFECT_TYPES = ImmutableSet.copyOf(new String[]{
            SkuBeautyMode.FeatureType.EYE_WEAR.toString(), SkuBeautyMode.FeatureType.EARRINGS.toString()});
    /**
     * Every method in this class reads its template data through this field. The default is the
     * EMPTY template, whose lists are all empty rather than null.
     */
    public final MakeupTemplate makeup = MakeupTemplate.EMPTY;

    /**
     * Private so the only instance built in this code is INSTANCE.
     */
    private MakeupTemplateParser() {
    }

    /**
     * Looks up the attr_patternGuid of the declared pattern whose attr_guid matches the effect's
     * own pattern_guid. Only the first category's first pattern list is searched. An empty
     * category list or an empty patterns list makes get(0) throw IndexOutOfBoundsException.
     */
    private static String findPatternGuid(List patternList, MakeupTemplate.Preset.Effect effect) {
        String patternGuid = null;
        int i = 0;
        while (true) {
            // The bound is re-read on every pass, so the loop stops after the last pattern of that
            // first list.
            if (i >= ((MakeupTemplate.MakeupCategory) patternList.get(0)).patterns.get(0).pattern.size()) {
                break;
            } else {
                // The match ignores case, and the effect side is trimmed first. An effect with no
                // pattern_guid compares against "", so it can only match a pattern whose attr_guid
                // is empty.
                if (((MakeupTemplate.MakeupCategory) patternList.get(0)).patterns.get(0).pattern.get(i).attr_guid.equalsIgnoreCase(firstTrimmedOrDefault(effect.pattern_guid, ""))) {
                    // The first match wins; later patterns with the same attr_guid are never
                    // reached.
                    patternGuid = ((MakeupTemplate.MakeupCategory) patternList.get(0)).patterns.get(0).pattern.get(i).attr_patternGuid;
                    break;
                }
                i++;
            }
        }
        // Stays null when nothing matches. addEffect tests the result with TextUtils.isEmpty and
        // then falls back to the effect's own pattern_guid.
        return patternGuid;
    }

    /**
     * Most template fields arrive as lists of strings, and only the first entry counts. For
     * example, ["  40 ", "70"] gives "40"; an empty list gives the default. The default may be
     * null, so callers passing null must allow for a null result.
     */
    private static String firstTrimmedOrDefault(List list, String defaultValue) {
        if (MoreCollections.isEmpty(list)) {
            return defaultValue;
        }
        // The cast means a non-string first element throws ClassCastException rather than being
        // skipped.
        return ((String) list.get(0)).trim();
    }

    /**
     * Builds one EffectInfo and its ColorInfos into the builder. It may also add a palette
     * template, a style, a pattern–palette pair and file registrations. toProcessData calls it
     * once per plain effect, or once per palette item of each pattern item. patternItem,
     * paletteItem and patternPalettes are non-null only on the pattern path. declaredPatternGuid
     * is non-null only when a ring, bracelet or watch lookup found a match.
     */
    private static void addEffect(YMKPrimitiveData.SourceType sourceType, TemplateUtils.TemplateBuilder templateBuilder,
            MakeupTemplate.Preset.Effect effect, String presetGuid, float version, int effectIndex,
            MakeupTemplate.Preset.Effect.PatternGroup.PatternItem patternItem,
            MakeupTemplate.Preset.Effect.PatternGroup.PatternItem.PaletteGroup.PaletteItem paletteItem,
            List patternPalettes, String declaredPatternGuid) {
        // Must run off the main thread. The blush branch below can query the database through
        // YMKDatabase.getReadableDatabase().
        Threads.assertWorkerThread();
        Objects.requireNonNull(sourceType);
        Objects.requireNonNull(templateBuilder);
        Objects.requireNonNull(effect);
        // New ids on every call. Two calls for the same effect, one per palette item, therefore
        // produce separate effect and color records.
        String effectId = TemplateUtils.generateId();
        // Every color of this effect shares this id. It also serves as the palette id when the
        // effect names none and a palette template is added.
        String colorId = TemplateUtils.generateId();
        // Null when the effect has no effect_type. That null is what the palette and accessory
        // checks below receive.
        String effectType = firstTrimmedOrDefault(effect.effect_type, (String) null);
        String patternGuid;
        // Pattern GUID precedence: the pattern item's own GUID first, then a non-empty GUID
        // resolved from a ring, bracelet or watch category, then the effect's first pattern_guid,
        // with "" as the last fallback.
        if (patternItem != null) {
            patternGuid = patternItem.attr_pattern_guid;
        } else if (TextUtils.isEmpty(declaredPatternGuid)) {
            patternGuid = firstTrimmedOrDefault(effect.pattern_guid, "");
        } else {
            patternGuid = declaredPatternGuid;
        }
        String effectPatternGuid;
        // A lipstick effect with no pattern GUID borrows the patternGuid of its first color
        // reference. This needs color_references and its first inner list to be non-empty;
        // otherwise get(0) throws.
        if (patternGuid.isEmpty() && effectType.equals(SkuBeautyMode.FeatureType.LIPSTICK.toString())) {
            effectPatternGuid = effect.color_references.get(0).color_reference.get(0).patternGuid;
        } else {
            effectPatternGuid = patternGuid;
        }
        String paletteId;
        // Effects listed in TemplateConsts.PATTERN_ONLY_EFFECTS start with no palette id. A color
        // with a non-empty SKU item GUID can still set one further down.
        if (TemplateConsts.PATTERN_ONLY_EFFECTS.contains(effectType)) {
            paletteId = null;
        } else if (paletteItem != null) {
            // On the pattern path, the palette item's GUID takes precedence over the effect's
            // palette_guid list.
            paletteId = paletteItem.attr_palette_guid;
        } else {
            paletteId = firstTrimmedOrDefault(effect.palette_guid, (String) null);
        }
        String skuGuid = firstTrimmedOrDefault(effect.sku_guid, (String) null);
        // Only non-empty SKU GUIDs are collected into the builder's skuGuids.
        if (!TextUtils.isEmpty(skuGuid)) {
            templateBuilder.skuGuids.add(skuGuid);
        }
        String itemGuid = firstTrimmedOrDefault(effect.item_guid, (String) null);
        // The fields read with a null default keep null when absent and are stored as text in the
        // extras or the finish settings.
        String nailPosition = firstTrimmedOrDefault(effect.nail_position, (String) null);
        String transparency = firstTrimmedOrDefault(effect.transparency, (String) null);
        String light = firstTrimmedOrDefault(effect.light, (String) null);
        String diffuse = firstTrimmedOrDefault(effect.diffuse, (String) null);
        String reflection = firstTrimmedOrDefault(effect.reflection, (String) null);
        String contrast = firstTrimmedOrDefault(effect.contrast, (String) null);
        String roughness = firstTrimmedOrDefault(effect.roughness, (String) null);
        String finishType = firstTrimmedOrDefault(effect.finish_type, (String) null);
        String shimmerOpacity = firstTrimmedOrDefault(effect.shimmer_opacity, (String) null);
        String texturedGranularity = firstTrimmedOrDefault(effect.textured_granularity, (String) null);
        String shimmerGranularity = firstTrimmedOrDefault(effect.shimmer_granularity, (String) null);
        String styleGuid = firstTrimmedOrDefault(effect.style_guid, (String) null);
        // The fields read with a "" default are later turned into numbers with TemplateConsts.atoi
        // or Integer.parseInt, or stored as text. "" is what those calls receive when the field is
        // missing.
        String featherStrength = firstTrimmedOrDefault(effect.feather_strength, "");
        String innerRatio = firstTrimmedOrDefault(effect.inner_ratio, "");
        String globalIntensity = firstTrimmedOrDefault(effect.global_intensity, "");
        String coloredMaskIndex = firstTrimmedOrDefault(effect.colored_mask_index, "");
        String position = firstTrimmedOrDefault(effect.position, "");
        String skuSet = firstTrimmedOrDefault(effect.sku_set, (String) null);
        String ombreRange = firstTrimmedOrDefault(effect.ombre_range, (String) null);
        String ombreLineOffset = firstTrimmedOrDefault(effect.ombre_line_offset, (String) null);
        String coloringSection = firstTrimmedOrDefault(effect.coloring_section, (String) null);
        String thickness = firstTrimmedOrDefault(effect.thickness, "");
        String smoothness = firstTrimmedOrDefault(effect.smoothness, "");
        String intensity = firstTrimmedOrDefault(effect.intensity, "");
        String hiddenIntensity = firstTrimmedOrDefault(effect.hidden_intensity, "");
        String radius = firstTrimmedOrDefault(effect.radius, "");
        String foundationIntensityMode = firstTrimmedOrDefault(effect.foundation_intensity_mode, "");
        String browDefinition = firstTrimmedOrDefault(effect.browdefinition, "");
        String browCurvature = firstTrimmedOrDefault(effect.browcurvature, "");
        String browThickness = firstTrimmedOrDefault(effect.browthickness, "");
        String browPositionX = firstTrimmedOrDefault(effect.browpositionx, "");
        String browPositionY = firstTrimmedOrDefault(effect.browpositiony, "");
        String browHeadLocation = firstTrimmedOrDefault(effect.browheadlocation, "");
        String browTailLocation = firstTrimmedOrDefault(effect.browtaillocation, "");
        String objectDistanceRatio = firstTrimmedOrDefault(effect.object_distance_ratio, "");
        String objectDistanceRatioBackStr = firstTrimmedOrDefault(effect.object_distance_ratio_back, "");
        String objectDistanceRatioPalmStr = firstTrimmedOrDefault(effect.object_distance_ratio_palm, "");
        String adaptiveRotateStr = firstTrimmedOrDefault(effect.adaptive_rotate, "");
        String isRigidBodyStr = firstTrimmedOrDefault(effect.is_rigid_body, "");
        String fullnessStr = firstTrimmedOrDefault(effect.fullness, "");
        String wrinklessStr = firstTrimmedOrDefault(effect.wrinkless, "");
        // Only the first Colors group is read. An effect with colors [{color:[a,b,c]}, {...}]
        // yields colorCount 3, and the second group is ignored.
        int colorCount;
        if (!effect.colors.isEmpty()) {
            colorCount = effect.colors.get(0).color.size();
        } else {
            colorCount = 0;
        }
        // Level colors come from the same first Colors group and are counted separately from plain
        // colors.
        int levelColorCount;
        if (!effect.colors.isEmpty()) {
            levelColorCount = effect.colors.get(0).level_color.size();
        } else {
            levelColorCount = 0;
        }
        // A length mismatch is only logged. The loop below checks each index against the list
        // size, so missing shimmer flags read as false.
        if (!MoreCollections.isEmpty(effect.color_is_shimmers) && effect.color_is_shimmers.get(0).color_is_shimmer.size() != colorCount) {
            Log.w("ZipInfo", "parse() warning. colorCount(" + colorCount + ") != isShimmerCount(" + effect.color_is_shimmers.get(0).color_is_shimmer.size() + ") (presetGUID=" + presetGuid + ")");
        }
        // The list is registered under effectId before it is filled. ColorInfos added to it below
        // are therefore already visible in the builder's colorInfosByEffectId.
        List<ColorInfo> colorInfos = new ArrayList<>();
        templateBuilder.colorInfosByEffectId.put(effectId, colorInfos);
        String joinedIntensities;
        boolean shouldAddPalette;
        String colorCountString;
        // Each per-color attribute list is read at the color's index and falls back to -1 when the
        // list is absent or too short. For example, with 3 colors and shimmer_intensity
        // ["40","50"], the third color gets shimmer intensity -1.
        if (colorCount > 0) {
            colorCountString = String.valueOf(colorCount);
            joinedIntensities = null;
            int i = 0;
            while (i < colorCount) {
                int colorIntensity;
                // Color intensity is the only per-color value trimmed before TemplateConsts.atoi;
                // the other per-color strings go to atoi as they are.
                if (!MoreCollections.isEmpty(effect.color_intensities) && i < effect.color_intensities.get(0).color_intensity.size()) {
                    colorIntensity = TemplateConsts.atoi(effect.color_intensities.get(0).color_intensity.get(i).trim());
                } else {
                    colorIntensity = -1;
                }
                boolean isShimmer;
                // A flag counts as shimmer only when its index exists and
                // TemplateUtils.parseBoolean accepts it. Otherwise it is false.
                if (!MoreCollections.isEmpty(effect.color_is_shimmers) && i < effect.color_is_shimmers.get(0).color_is_shimmer.size() && TemplateUtils.parseBoolean(effect.color_is_shimmers.get(0).color_is_shimmer.get(i))) {
                    isShimmer = true;
                } else {
                    isShimmer = false;
                }
                int shimmerIntensity;
                if (!MoreCollections.isEmpty(effect.shimmer_intensities) && i < effect.shimmer_intensities.get(0).shimmer_intensity.size()) {
                    shimmerIntensity = TemplateConsts.atoi(effect.shimmer_intensities.get(0).shimmer_intensity.get(i));
                } else {
                    shimmerIntensity = -1;
                }
                int shineIntensity;
                if (!MoreCollections.isEmpty(effect.shine_intensities) && i < effect.shine_intensities.get(0).shine_intensity.size()) {
                    shineIntensity = TemplateConsts.atoi(effect.shine_intensities.get(0).shine_intensity.get(i));
                } else {
                    shineIntensity = -1;
                }
                int shimmerDensity;
                if (!MoreCollections.isEmpty(effect.shimmer_densities) && i < effect.shimmer_densities.get(0).shimmer_density.size()) {
                    shimmerDensity = TemplateConsts.atoi(effect.shimmer_densities.get(0).shimmer_density.get(i));
                } else {
                    shimmerDensity = -1;
                }
                int granularity;
                if (!MoreCollections.isEmpty(effect.shimmer_granularities) && i < effect.shimmer_granularities.get(0).shimmer_granularity.size()) {
                    granularity = TemplateConsts.atoi(effect.shimmer_granularities.get(0).shimmer_granularity.get(i));
                } else {
                    granularity = -1;
                }
                int glowIntensity;
                if (!MoreCollections.isEmpty(effect.glow_intensities) && i < effect.glow_intensities.get(0).glow_intensity.size()) {
                    glowIntensity = TemplateConsts.atoi(effect.glow_intensities.get(0).glow_intensity.get(i));
                } else {
                    glowIntensity = -1;
                }
                int metallicIntensity;
                if (!MoreCollections.isEmpty(effect.metallic_intensities) && i < effect.metallic_intensities.get(0).metallic_intensity.size()) {
                    metallicIntensity = TemplateConsts.atoi(effect.metallic_intensities.get(0).metallic_intensity.get(i));
                } else {
                    metallicIntensity = -1;
                }
                int shimmerColor;
                if (!MoreCollections.isEmpty(effect.shimmer_colors) && i < effect.shimmer_colors.get(0).shimmer_color.size()) {
                    shimmerColor = TemplateConsts.atoi(effect.shimmer_colors.get(0).shimmer_color.get(i));
                } else {
                    shimmerColor = -1;
                }
                // attr_guid and inner_text are trimmed before they go into the ColorInfo.
                String colorGuid = effect.colors.get(0).color.get(i).attr_guid.trim();
                // Packs this color's shimmer, shine, glow, density, granularity, metallic and
                // shimmer-color values into the ColorInfo's extra-data JSON. The slots this format
                // does not fill are passed "" or null.
                JSONObject extraDataJson = YMKPrimitiveData.MakeupColor.ExtraData.toJSON("", "", String.valueOf(isShimmer), String.valueOf(shimmerIntensity), "", String.valueOf(shineIntensity), null, String.valueOf(glowIntensity), "", "", String.valueOf(shimmerDensity), String.valueOf(granularity), String.valueOf(metallicIntensity), String.valueOf(shimmerColor), "");
                String colorValue = effect.colors.get(0).color.get(i).inner_text.trim();
                String intensityString = String.valueOf(colorIntensity);
                String sourceName = sourceType.name();
                String extraData;
                // Either branch turns the JSON into text; a JSONObject goes through the
                // instrumentation helper's toString.
                if (!(extraDataJson instanceof JSONObject)) {
                    extraData = extraDataJson.toString();
                } else {
                    extraData = JSONObjectInstrumentation.toString(extraDataJson);
                }
                ColorInfo colorInfo = new ColorInfo(colorId, effectType, colorValue, intensityString, sourceName, extraData, colorGuid, "");
                // Builds a comma-joined intensity list across the colors. For example, intensities
                // 80, absent and 60 give "80,-1,60". This string ends up in the PatternPalette
                // below.
                if (joinedIntensities == null) {
                    joinedIntensities = colorInfo.getIntensity();
                } else {
                    joinedIntensities += "," + colorInfo.getIntensity();
                }
                // Each color whose ColorInfo reports a SKU item GUID replaces paletteId, so the
                // last such color wins.
                if (!colorInfo.getSkuItemGUID().isEmpty()) {
                    paletteId = colorInfo.getSkuItemGUID();
                }
                colorInfos.add(colorInfo);
                i++;
            }
            // Evaluated after the loop because paletteId can change inside it. The palette is
            // added only when the builder doesn't already contain it and it isn't already stored.
            shouldAddPalette = !FunStickerFiles.containsPalette(templateBuilder, paletteId) && !FunStickerFiles.isPaletteStored(paletteId);
        } else {
            // With no plain colors, no palette is added unless level colors set shouldAddPalette
            // again below.
            joinedIntensities = null;
            shouldAddPalette = false;
            colorCountString = null;
        }
        // Level colors append to the same colorInfos list and share colorId with the plain colors.
        if (levelColorCount > 0) {
            // The string is taken from colorCount, not levelColorCount. An effect with two level
            // colors and no plain colors therefore gets "0".
            colorCountString = String.valueOf(colorCount);
            int levelIndex = 0;
            while (levelIndex < levelColorCount) {
                int levelIntensity;
                if (!effect.color_intensities.isEmpty() && effect.color_intensities.get(0).color_intensity.size() > levelIndex) {
                    // Every level color reads the first color_intensity entry, never entry levelIndex. The
                    // size check only decides between that value and -1. With one intensity entry
                    // and two level colors, the second level color always gets -1.
                    levelIntensity = (int) TemplateConsts.atof(firstTrimmedOrDefault(effect.color_intensities.get(0).color_intensity, ""), -1.0F);
                } else {
                    levelIntensity = -1;
                }
                ColorInfo colorInfo;
                // Level colors must be exactly 12 characters after trimming. Any other length
                // yields a black "000000" ColorInfo with "{}" extras and the level intensity.
                if (effect.colors.get(0).level_color.get(levelIndex).trim().length() != 12) {
                    colorInfo = new ColorInfo(colorId, effectType, "000000", String.valueOf(levelIntensity), sourceType.name(), "{}", "", "");
                } else {
                    // First two hex pairs are extra values, the rest is the color itself.
                    String levelColor = effect.colors.get(0).level_color.get(levelIndex).trim();
                    // Example: "1A2B3CFF8800" gives color "FF8800", and the first two pairs become
                    // 26 and 43. Characters 4–5 ("3C") are read by neither. A non-hex first or
                    // second pair makes Integer.parseInt throw NumberFormatException. toUpperCase
                    // uses the device's default locale.
                    String colorValue = levelColor.substring(6).toUpperCase(Locale.getDefault());
                    JSONObject extraDataJson = YMKPrimitiveData.MakeupColor.ExtraData.toJSON(Integer.parseInt(levelColor.substring(0, 2), 16), Integer.parseInt(levelColor.substring(2, 4), 16), false, 0, "", 0, "", -1000, -1, -1000, -1, -1, 0, -1, "");
                    String intensityString = String.valueOf(levelIntensity);
                    String sourceName = sourceType.name();
                    String extraData;
                    if (!(extraDataJson instanceof JSONObject)) {
                        extraData = extraDataJson.toString();
                    } else {
                        extraData = JSONObjectInstrumentation.toString(extraDataJson);
                    }
                    // Level ColorInfos get an empty color GUID, unlike plain colors, which carry
                    // their attr_guid.
                    colorInfo = new ColorInfo(colorId, effectType, colorValue, intensityString, sourceName, extraData, "", "");
                    if (!colorInfo.getSkuItemGUID().isEmpty()) {
                        paletteId = colorInfo.getSkuItemGUID();
                    }
                }
                colorInfos.add(colorInfo);
                levelIndex++;
            }
            // Re-evaluated here so the palette check sees any paletteId change made by the level
            // colors.
            shouldAddPalette = !FunStickerFiles.containsPalette(templateBuilder, paletteId) && !FunStickerFiles.isPaletteStored(paletteId);
        }
        String styleId;
        // A style is created only when both feather_strength and inner_ratio are non-empty. Either
        // one missing leaves styleId null on the EffectInfo.
        if (effect.feather_strength.isEmpty() || effect.inner_ratio.isEmpty()) {
            styleId = null;
        } else {
            styleId = TemplateUtils.generateId();
            Collection styles = templateBuilder.styles;
            firstTrimmedOrDefault(effect.style_guid, "");
            // Records the trimmed inner ratio and feather strength strings under the new style id.
            styles.add(new StyleInfo(styleId, innerRatio, featherStrength));
            Collection texturePalettes = templateBuilder.paletteStyles;
            String stylePaletteId;
            // The style links to the palette id when there is one, and to colorId otherwise.
            if (paletteId != null) {
                stylePaletteId = paletteId;
            } else {
                stylePaletteId = colorId;
            }
            int innerRatioValue = TemplateConsts.atoi(innerRatio);
            int featherStrengthValue = TemplateConsts.atoi(featherStrength);
            int fullValue = TemplateConsts.atoi("100");
            // Links the palette id (or colorId) to the style with the parsed inner ratio and
            // feather strength. The fifth value always comes from the constant string "100".
            texturePalettes.add(new PaletteStyle(stylePaletteId, styleId, innerRatioValue, featherStrengthValue, fullValue));
        }
        List<String> textureIdList = new ArrayList<>();
        // Only the first TextureList is read. A string entry is used as it is; a map entry
        // contributes its "inner_text" value. Any other entry, or a map without that key, is
        // skipped.
        if (!effect.textures.isEmpty()) {
            for (Object texture : effect.textures.get(0).texture) {
                String textureId;
                if (texture instanceof String) {
                    textureId = (String) texture;
                } else {
                    if (!(texture instanceof Map)) {
                        continue;
                    } else if (!((Map) texture).containsKey("inner_text")) {
                        continue;
                    }
                    textureId = ((Map) texture).get("inner_text").toString();
                }
                textureIdList.add(textureId);
            }
        }
        List<String> textureIds = textureIdList;
        // With no usable entries, the extras get an immutable empty list instead of the working
        // list.
        if (effect.textures.isEmpty() || textureIdList.isEmpty()) {
            textureIds = Collections.emptyList();
        }
        boolean downloaded = sourceType == YMKPrimitiveData.SourceType.DOWNLOAD;
        // These finish settings, built from the effect's own finish strings, are used only when
        // the palette template keeps an existing palette id.
        FinishSettings finishSettings = new FinishSettings.FinishSettingsBuilder().setTransparency(transparency).setLight(light).setDiffuse(diffuse).setReflection(reflection).setContrast(contrast).setRoughness(roughness).setFinishType(finishType).build();
        // A palette template is added at most once per palette id, because shouldAddPalette checks
        // both the builder and stored data.
        if (shouldAddPalette) {
            PaletteTemplate paletteTemplate;
            // With a known palette id, the template carries this effect's finish settings
            // serialized without empty strings.
            if (paletteId != null) {
                String sourceName = sourceType.name();
                String finishJson = GsonHelper.GSON_NO_EMPTY_STRING.toJson(finishSettings);
                paletteTemplate = new PaletteTemplate(paletteId, colorId, colorCount, "", "", sourceName, version, downloaded, "", effectType, "", "", finishJson);
            } else {
                String sourceName = sourceType.name();
                String finishJson = GsonHelper.GSON_NO_EMPTY_STRING.toJson(new FinishSettings.FinishSettingsBuilder().build());
                // With no palette id, colorId serves as both palette id and color id, and default
                // finish settings are used.
                paletteTemplate = new PaletteTemplate(colorId, colorId, colorCount, "", "", sourceName, version, downloaded, "", effectType, "", "", finishJson);
                // Reassigned so the extras, the pattern–palette pair and the palette file
                // registration below all refer to the colorId-based palette.
                paletteId = colorId;
            }
            templateBuilder.paletteTemplates.add(paletteTemplate);
            // Starts an empty list under the palette id; an entry already under the same key is
            // replaced.
            templateBuilder.templatesByPaletteId.put(paletteId, new ArrayList<>());
        }
        // Packs intensity, hidden intensity, radius and the seven eyebrow values. Brow definition
        // uses plain atoi; the other six brow values pass -1000 as atoi's second argument.
        EffectInfo.Intensities intensities = new EffectInfo.Intensities.Builder()
                .setIntensity(TemplateConsts.atoi(intensity))
                .setHiddenIntensity(TemplateConsts.atoi(hiddenIntensity))
                .setRadius(TemplateConsts.atoi(radius))
                .setEyebrowValue(TemplateConsts.atoi(browDefinition), TemplateConsts.atoi(browCurvature, -1000),
                        TemplateConsts.atoi(browThickness, -1000), TemplateConsts.atoi(browPositionX, -1000),
                        TemplateConsts.atoi(browPositionY, -1000), TemplateConsts.atoi(browHeadLocation, -1000),
                        TemplateConsts.atoi(browTailLocation, -1000))
                .build();
        // Extras carry the palette id after any reassignment above, plus item GUID, style GUID,
        // version and placement values.
        EffectInfo.Extras.Builder extrasBuilder = new EffectInfo.Extras.Builder()
                .setPaletteID(paletteId)
                .setItemGuid(itemGuid)
                .setStyleGuid(styleGuid)
                .setInnerRatio(innerRatio.isEmpty() ? 0 : Integer.parseInt(innerRatio))
                .setFeatherStrength(featherStrength.isEmpty() ? 0 : Integer.parseInt(featherStrength))
                .setVersion(version)
                .setGlobalIntensity(TemplateConsts.atoi(globalIntensity))
                .setColoredMaskIndex(TemplateConsts.atoi(coloredMaskIndex))
                .setPosition(position)
                .setFoundationIntensityMode(foundationIntensityMode)
                .setColoringSection(coloringSection);
        // Met only on the pattern path, because toProcessData passes a non-null list there and
        // null elsewhere. Both the mask index and the palette color index must be non-empty.
        if (patternItem != null && !TextUtils.isEmpty(patternItem.attr_pattern_mask_index) && paletteItem != null
                && !TextUtils.isEmpty(paletteItem.attr_palette_color_index) && patternPalettes != null) {
            extrasBuilder.setPatternMaskIndex(TemplateConsts.atoi(patternItem.attr_pattern_mask_index))
                    .setPaletteColorIndex(TemplateConsts.atoi(paletteItem.attr_palette_color_index));
            Integer patternMaskIndex = TemplateConsts.atoi(patternItem.attr_pattern_mask_index);
            // Pairs the pattern GUID and palette id with the color count and the joined
            // intensities. For example, with 2 colors at 80 and 60, this carries 2 and "80,60".
            PatternPalette patternPalette = new PatternPalette(effectPatternGuid, paletteId, paletteItem.attr_palette_color_index, sourceType.name(), colorCount, joinedIntensities, "", "", null);
            // The mask index is the pair's key. TemplateLookHelper.applyPatternPalettes consumes
            // the pairs once all pattern items of the effect have been processed.
            patternPalettes.add(new Pair<>(patternMaskIndex, patternPalette));
        }
        extrasBuilder.setSkuGuid(skuGuid)
                .setSkuSetId(skuSet)
                .setOmbreRange(ombreRange)
                .setOmbreLineOffset(ombreLineOffset)
                .setTextureIDs(textureIds)
                .setThickness(TemplateConsts.atoi(thickness))
                .setSmoothness(TemplateConsts.atoi(smoothness))
                .setNailPosition(nailPosition)
                .setTransparency(transparency)
                .setLight(light)
                .setDiffuse(diffuse)
                .setReflection(reflection)
                .setContrast(contrast)
                .setRoughness(roughness)
                .setFinishType(finishType)
                .setShimmerOpacity(shimmerOpacity)
                .setTexturedGranularity(texturedGranularity)
                .setShimmerGranularity(shimmerGranularity)
                .setColorReferences(effect.color_references)
                .setObjectDistanceRatio(objectDistanceRatio)
                .setObjectDistanceRatioBackStr(objectDistanceRatioBackStr)
                .setObjectDistanceRatioPalmStr(objectDistanceRatioPalmStr)
                .setIsRigidBodyStr(isRigidBodyStr)
                .setAdaptiveRotateStr(adaptiveRotateStr)
                .setFullness(fullnessStr)
                .setWrinkless(wrinklessStr);
        // Only blush effects pull texture, glow, shimmer density and shimmer color from palette
        // data.
        if ("blush".equals(effectType)) {
            List palettes;
            PaletteData paletteData;
            // When the builder already holds palette data, its first entry is used whatever its
            // palette id. Only an empty builder list triggers the database lookup by paletteId.
            if (!MoreCollections.isEmpty(templateBuilder.paletteDatas)) {
                palettes = templateBuilder.paletteDatas;
                paletteData = (PaletteData) palettes.get(0);
            } else {
                palettes = TextureInfoDao.getByPaletteID(YMKDatabase.getReadableDatabase(), paletteId);
                if (palettes.isEmpty()) {
                    paletteData = null;
                } else {
                    paletteData = (PaletteData) palettes.get(0);
                }
            }
            // If nothing is found, the blush extras keep no texture or glow values.
            if (paletteData != null) {
                extrasBuilder.setTextureType(paletteData.getTextureId())
                        .setGlow(paletteData.getExtra().getGlowStrength())
                        .setShimmerDensity(paletteData.getExtra().getShimmerDensity())
                        .setShimmerColor(paletteData.getExtra().getShimmerColor());
            }
        }
        EffectInfo.Extras extras = extrasBuilder.build();
        Collection effects = templateBuilder.effects;
        // Records the effect under the look GUID with the resolved pattern GUID and the shared
        // color id. colorCountString is null when the effect has neither plain nor level colors.
        EffectInfo.Builder effectBuilder = new EffectInfo.Builder(effectId, presetGuid, effectPatternGuid, effectType).setColors(colorId, colorCountString);
        JSONObject intensitiesJSON = intensities.toJSON();
        String intensitiesString;
        if (!(intensitiesJSON instanceof JSONObject)) {
            intensitiesString = intensitiesJSON.toString();
        } else {
            intensitiesString = JSONObjectInstrumentation.toString(intensitiesJSON);
        }
        // Order is one-based: the third preset effect gets "3". All addEffect calls made for the
        // same effect share the same order value.
        EffectInfo.Builder orderedBuilder = effectBuilder.setIntensitiesJSON(intensitiesString).setOrder(String.valueOf(effectIndex + 1));
        JSONObject extrasJSON = extras.toJSON();
        String extrasString;
        if (!(extrasJSON instanceof JSONObject)) {
            extrasString = extrasJSON.toString();
        } else {
            extrasString = JSONObjectInstrumentation.toString(extrasJSON);
        }
        effects.add(orderedBuilder.setExtrasJSON(extrasString).setStyleID(styleId).build());
        // Eyewear and earrings register an ID-system content zip keyed by the pattern GUID. A
        // second effect with the same GUID replaces the earlier entry in downloadComponents.
        if (ACCESSORY_EFFECT_TYPES.contains(effectType)) {
            templateBuilder.downloadComponents.put(effectPatternGuid, new SkuDataForProtocol.IdSystemContentZip(effectPatternGuid));
        } else {
            // All other effect types, including a null type, go through
            // FunStickerFiles.addPatternFiles.
            FunStickerFiles.addPatternFiles(templateBuilder, effectPatternGuid, effectType, sourceType);
        }
        // Palette files are registered for every effect, using the palette id after any
        // reassignment.
        FunStickerFiles.addPaletteFiles(templateBuilder, paletteId, effectType, sourceType);
    }

    /**
     * Converts every palette in each category to builder data as downloaded content, tagged with
     * the category name, such as "blush".
     */
    private static void handleDownloadedPalettes(Iterable<MakeupTemplate.MakeupCategory> iterable, String categoryName, TemplateUtils.TemplateBuilder templateBuilder) {
        for (MakeupTemplate.MakeupCategory category : iterable) {
            Iterator<MakeupTemplate.MakeupCategory.PaletteList> paletteLists = category.palettes.iterator();
            while (paletteLists.hasNext()) {
                for (IdcPalette palette : paletteLists.next().palette) {
                    // Each palette writes itself into the shared builder as downloaded content.
                    palette.toProcessData(templateBuilder, categoryName, YMKPrimitiveData.SourceType.DOWNLOAD);
                }
            }
        }
    }

    /**
     * Converts each declared pattern of every category to builder data as downloaded content,
     * tagged with the category name. A pattern that throws JSONException is logged and skipped
     * so the rest still load.
     */
    private static void handleDeclaredPatterns(Iterable<MakeupTemplate.MakeupCategory> iterable, String categoryName, TemplateUtils.TemplateBuilder templateBuilder) {
        for (MakeupTemplate.MakeupCategory category : iterable) {
            Iterator<MakeupTemplate.MakeupCategory.PatternList> patternLists = category.patterns.iterator();
            while (patternLists.hasNext()) {
                for (TemplatePattern pattern : patternLists.next().pattern) {
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        // Declared patterns are always tagged with TemplateUtils.MAKEUP_VERSION
                        // and DOWNLOAD, whatever source toProcessData was given.
                        pattern.toProcessData(templateBuilder, YMKPrimitiveData.SourceType.DOWNLOAD, categoryName, TemplateUtils.MAKEUP_VERSION);
                    } catch (JSONException e) {
                        Log.e("ZipInfo", "handleDeclaredPatterns failed. ", e);
                    }
                }
            }
        }
    }

    /**
     * Returns the filled builder, or absent when the template has no preset or its first preset
     * has no effects. Only presets.get(0).preset.get(0) is read. The lookMetadata must be
     * non-null, since its package info and content version are read at the end.
     */
    public final Optional toProcessData(LookMetadata lookMetadata, YMKPrimitiveData.SourceType sourceType) {
        Threads.assertWorkerThread();
        Objects.requireNonNull(sourceType);
        MakeupTemplate template = this.makeup;
        // Both the preset list and its first inner list must be non-empty. The EMPTY template
        // fails here.
        if (!MoreCollections.isEmpty(template.presets) && !MoreCollections.isEmpty(template.presets.get(0).preset)) {
            // The version is parsed as a float for palettes and effects. The same attribute is
            // parsed again with atoi for the look record below.
            float version = TemplateConsts.atof(template.attr_version);
            MakeupTemplate.Preset preset = template.presets.get(0).preset.get(0);
            // A preset with no effects returns absent before any builder is created, so nothing is
            // half-built.
            if (MoreCollections.isEmpty(preset.effect)) {
                Log.e("ZipInfo", "[toProcessData] effect is empty");
                return Optional.absent();
            }
            String lookGuid = preset.attr_guid;
            TemplateUtils.TemplateBuilder builder = new TemplateUtils.TemplateBuilder();
            // Each look category contributes 21 localized strings, "def" plus 20 language codes,
            // all keyed by the default name. A language missing from the template is stored as "".
            // Only the first look_category entry of each LookCategory is read; an empty one is
            // skipped entirely.
            for (MakeupTemplate.Preset.LookCategory lookCategory : preset.look_categories) {
                if (!MoreCollections.isEmpty(lookCategory.look_category)) {
                    IdcTypeAdapters categoryName = lookCategory.look_category.get(0);
                    // The trimmed default name is the key shared by every language row, so two
                    // categories with the same default name produce rows with identical keys.
                    String key = firstTrimmedOrDefault(categoryName.def, "");
                    builder.localizations.add(new LocalizedString("def", key, firstTrimmedOrDefault(categoryName.def, "")));
                    builder.localizations.add(new LocalizedString("enu", key, firstTrimmedOrDefault(categoryName.enu, "")));
                    builder.localizations.add(new LocalizedString("cht", key, firstTrimmedOrDefault(categoryName.cht, "")));
                    builder.localizations.add(new LocalizedString("chs", key, firstTrimmedOrDefault(categoryName.chs, "")));
                    builder.localizations.add(new LocalizedString("jpn", key, firstTrimmedOrDefault(categoryName.jpn, "")));
                    builder.localizations.add(new LocalizedString("kor", key, firstTrimmedOrDefault(categoryName.kor, "")));
                    builder.localizations.add(new LocalizedString("deu", key, firstTrimmedOrDefault(categoryName.deu, "")));
                    builder.localizations.add(new LocalizedString("esp", key, firstTrimmedOrDefault(categoryName.esp, "")));
                    builder.localizations.add(new LocalizedString("fra", key, firstTrimmedOrDefault(categoryName.fra, "")));
                    builder.localizations.add(new LocalizedString("ita", key, firstTrimmedOrDefault(categoryName.ita, "")));
                    builder.localizations.add(new LocalizedString("plk", key, firstTrimmedOrDefault(categoryName.plk, "")));
                    builder.localizations.add(new LocalizedString("ptb", key, firstTrimmedOrDefault(categoryName.ptb, "")));
                    builder.localizations.add(new LocalizedString("ptg", key, firstTrimmedOrDefault(categoryName.ptg, "")));
                    builder.localizations.add(new LocalizedString("prt", key, firstTrimmedOrDefault(categoryName.prt, "")));
                    builder.localizations.add(new LocalizedString("rus", key, firstTrimmedOrDefault(categoryName.rus, "")));
                    builder.localizations.add(new LocalizedString("nld", key, firstTrimmedOrDefault(categoryName.nld, "")));
                    builder.localizations.add(new LocalizedString("idn", key, firstTrimmedOrDefault(categoryName.idn, "")));
                    builder.localizations.add(new LocalizedString("mys", key, firstTrimmedOrDefault(categoryName.mys, "")));
                    builder.localizations.add(new LocalizedString("tha", key, firstTrimmedOrDefault(categoryName.tha, "")));
                    builder.localizations.add(new LocalizedString("tur", key, firstTrimmedOrDefault(categoryName.tur, "")));
                    builder.localizations.add(new LocalizedString("fas", key, firstTrimmedOrDefault(categoryName.fas, "")));
                    String categoryDefault = firstTrimmedOrDefault(lookCategory.look_category.get(0).def, "");
                    // Links the look GUID and look type to the category's default name. The
                    // remaining fields are null.
                    builder.lookMetadatas.add(new LookCategoryInfo(lookGuid, preset.attr_look_type, categoryDefault, null, null, null, null));
                }
            }
            // Category palettes and declared patterns load before the effect loop, so whatever
            // they put in the builder is already there when addEffect checks palettes and reads
            // palette data.
            handleDownloadedPalettes(template.eye_line, "eye_line", builder);
            handleDownloadedPalettes(template.eye_lash, "eye_lash", builder);
            handleDownloadedPalettes(template.eye_shadow, "eye_shadow", builder);
            handleDownloadedPalettes(template.eye_brow, "eye_brow", builder);
            handleDownloadedPalettes(template.eye_contact, "eye_contact", builder);
            handleDownloadedPalettes(template.skin_toner, "skin_toner", builder);
            handleDownloadedPalettes(template.blush, "blush", builder);
            handleDownloadedPalettes(template.skin_smooth, "skin_smooth", builder);
            handleDownloadedPalettes(template.lipstick, "lipstick", builder);
            handleDownloadedPalettes(template.hair_dye, "hair_dye", builder);
            handleDownloadedPalettes(template.lip_liner, "lip_liner", builder);
            handleDownloadedPalettes(template.face_contour_pattern, "face_contour_pattern", builder);
            handleDownloadedPalettes(template.nail, "nail", builder);
            // Ring, bracelet and watch contribute patterns only; their palettes are not loaded
            // here.
            handleDeclaredPatterns(template.ring, "ring", builder);
            handleDeclaredPatterns(template.bracelet, "bracelet", builder);
            handleDeclaredPatterns(template.watch, "watch", builder);
            int effectIndex = 0;
            // The index goes to addEffect, which turns it into the effect's one-based order.
            while (effectIndex < preset.effect.size()) {
                MakeupTemplate.Preset.Effect effect = preset.effect.get(effectIndex);
                // Pattern path: only the first PatternGroup is read. Each pattern item gets its
                // own pair list, and addEffect runs once per palette item. For example, two items
                // with 3 and 1 palettes make 4 calls and lists of sizes 3 and 1. An item with no
                // palettes still adds an empty list.
                if (!MoreCollections.isEmpty(effect.patterns)) {
                    List patternPaletteLists = new ArrayList<>();
                    for (MakeupTemplate.Preset.Effect.PatternGroup.PatternItem patternItem : effect.patterns.get(0).pattern) {
                        ArrayList patternPalettes = new ArrayList<>();
                        patternPaletteLists.add(patternPalettes);
                        if (!MoreCollections.isEmpty(patternItem.palettes)) {
                            for (MakeupTemplate.Preset.Effect.PatternGroup.PatternItem.PaletteGroup.PaletteItem paletteItem : patternItem.palettes.get(0).palette) {
                                addEffect(sourceType, builder, effect, lookGuid, version, effectIndex, patternItem, paletteItem, patternPalettes, null);
                            }
                        }
                    }
                    // Runs once per effect, after every pattern item of that effect has been
                    // processed.
                    TemplateLookHelper.applyPatternPalettes(builder, patternPaletteLists);
                } else {
                    // Plain path: watch, bracelet and ring effects, matched without regard to
                    // case, resolve a declared pattern GUID from their own category. Any other
                    // type passes null.
                    String declaredPatternGuid = null;
                    if (!effect.effect_type.isEmpty()) {
                        String effectType = firstTrimmedOrDefault(effect.effect_type, "");
                        if (effectType.equalsIgnoreCase("watch")) {
                            declaredPatternGuid = findPatternGuid(template.watch, effect);
                        } else if (effectType.equalsIgnoreCase("bracelet")) {
                            declaredPatternGuid = findPatternGuid(template.bracelet, effect);
                        } else if (effectType.equalsIgnoreCase("ring")) {
                            declaredPatternGuid = findPatternGuid(template.ring, effect);
                        }
                    }
                    // No pattern item, palette item or pair list is passed, so no pattern–palette
                    // pair can be recorded for this effect.
                    addEffect(sourceType, builder, effect, lookGuid, version, effectIndex, null, null, null, declaredPatternGuid);
                }
                effectIndex++;
            }
            List looks = builder.looks;
            // The look version comes from attr_version through atoi, while effects and palettes
            // received the float parse.
            LookInfo.Builder lookBuilder = new LookInfo.Builder(lookGuid).setVersion(TemplateConsts.atoi(template.attr_version));
            String name;
            // The name is the JSON text of the first localized name entry, or "" when there is
            // none. The description below follows the same rule.
            if (MoreCollections.isEmpty(preset.name)) {
                name = "";
            } else {
                JSONObject nameJson = IdcTypeAdapters.toJSONObject(preset.name.get(0));
                if (!(nameJson instanceof JSONObject)) {
                    name = nameJson.toString();
                } else {
                    name = JSONObjectInstrumentation.toString(nameJson);
                }
            }
            LookInfo.Builder namedBuilder = lookBuilder.setName(name);
            String description;
            if (MoreCollections.isEmpty(preset.description)) {
                description = "";
            } else {
                JSONObject descriptionJson = IdcTypeAdapters.toJSONObject(preset.description.get(0));
                if (!(descriptionJson instanceof JSONObject)) {
                    description = descriptionJson.toString();
                } else {
                    description = JSONObjectInstrumentation.toString(descriptionJson);
                }
            }
            // The look is marked downloaded only for the DOWNLOAD source, and carries the package
            // version from lookMetadata.
            looks.add(namedBuilder.setDescription(description).setThumbnail(preset.attr_thumbnail).setPreviewImage(preset.attr_preview_image).setSource(sourceType.name()).setSupportedMode(preset.attr_supported_mode).setDownloaded(sourceType == YMKPrimitiveData.SourceType.DOWNLOAD).setExtraInfo("").setPackageVersion(lookMetadata.getPackageInfo().version).build());
            // The content version comes from lookMetadata, not from the template's
            // attr_content_version.
            builder.contentVersion = lookMetadata.getContentVersion();
            return Optional.of(builder);
        }
        Log.e("ZipInfo", "[toProcessData] preset is empty");
        return Optional.absent();
    }

    /**
     * Maps each eye-contact pattern's GUID to whatever PatternFolderReader.read returns for it.
     * The folder path comes from lookMetadata. When two patterns share a GUID, the later one
     * replaces the earlier entry. An empty template yields an empty map.
     */
    public final Map loadEyeContactPatterns(LookMetadata lookMetadata) {
        Iterable<MakeupTemplate.MakeupCategory> eyeContact = makeup.eye_contact;
        Map map = new HashMap<>();
        for (MakeupTemplate.MakeupCategory category : eyeContact) {
            Iterator<MakeupTemplate.MakeupCategory.PatternList> patternLists = category.patterns.iterator();
            while (patternLists.hasNext()) {
                for (TemplatePattern pattern : patternLists.next().pattern) {
                    // The folder path is recomputed for each pattern but depends only on
                    // lookMetadata.
                    String filesFolderPath = DownloadFolderHelper.getFilesFolderPath(lookMetadata);
                    map.put(pattern.attr_guid, PatternFolderReader.read(pattern, filesFolderPath));
                }
            }
        }
        return map;
    }

    /**
     * Converts every eye-contact pattern into builder data as downloaded content, passing the
     * ID-system parser through.
     */
    public final void processEyeContactPatterns(TemplateUtils.TemplateBuilder templateBuilder, IdSystemParser idSystemParser) {
        Iterator<MakeupTemplate.MakeupCategory> categories = makeup.eye_contact.iterator();
        while (categories.hasNext()) {
            Iterator<MakeupTemplate.MakeupCategory.PatternList> patternLists = categories.next().patterns.iterator();
            while (patternLists.hasNext()) {
                for (TemplatePattern pattern : patternLists.next().pattern) {
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        pattern.toProcessData(templateBuilder, YMKPrimitiveData.SourceType.DOWNLOAD, "eye_contact", TemplateUtils.MAKEUP_VERSION, idSystemParser);
                    } catch (JSONException e) {
                        // Unlike handleDeclaredPatterns, a JSONException here is rethrown
                        // unchecked. One bad pattern stops the remaining ones, and the builder
                        // keeps what was already added.
                        throw Unchecked.of(e);
                    }
                }
            }
        }
    }

    /**
     * Tree shape of a look template. Every list starts empty rather than null, so the parsing code
     * can test isEmpty for absent data. Most nested lists are read only at index 0.
     */
    @Gsonlizable
    public static final class MakeupTemplate {
        /**
         * The default template for a parser whose data was never filled; toProcessData returns
         * absent for it.
         */
        public static final MakeupTemplate EMPTY = new MakeupTemplate();
        /**
         * Read as a float for palettes and effects, and through atoi for the look version.
         */
        public final String attr_version;
        /**
         * Not read by this class; the builder's content version comes from lookMetadata instead.
         */
        public final String attr_content_version;
        /**
         * Only the first PresetList, and only its first Preset, is converted.
         */
        public final List<PresetList> presets;
        /**
         * Each of the thirteen lists from eye_line to nail is handed to handleDownloadedPalettes
         * under its own field name as the category tag.
         */
        public final List<MakeupCategory> eye_line;
        public final List<MakeupCategory> eye_lash;
        public final List<MakeupCategory> eye_shadow;
        public final List<MakeupCategory> eye_brow;
        /**
         * Also read by loadEyeContactPatterns and processEyeContactPatterns, which use its
         * patterns rather than its palettes.
         */
        public final List<MakeupCategory> eye_contact;
        public final List<MakeupCategory> skin_toner;
        public final List<MakeupCategory> blush;
        public final List<MakeupCategory> skin_smooth;
        public final List<MakeupCategory> lipstick;
        public final List<MakeupCategory> hair_dye;
        public final List<MakeupCategory> lip_liner;
        public final List<MakeupCategory> face_contour_pattern;
        public final List<MakeupCategory> nail;
        /**
         * Ring, bracelet and watch are read for declared patterns, and findPatternGuid searches
         * them to resolve effect pattern GUIDs.
         */
        public final List<MakeupCategory> ring;
        public final List<MakeupCategory> bracelet;
        public final List<MakeupCategory> watch;

        private MakeupTemplate() {
            attr_version = "";
            attr_content_version = "";
            presets = Collections.emptyList();
            eye_line = Collections.emptyList();
            eye_lash = Collections.emptyList();
            eye_shadow = Collections.emptyList();
            eye_brow = Collections.emptyList();
            eye_contact = Collections.emptyList();
            skin_toner = Collections.emptyList();
            blush = Collections.emptyList();
            skin_smooth = Collections.emptyList();
            lipstick = Collections.emptyList();
            hair_dye = Collections.emptyList();
            lip_liner = Collections.emptyList();
            face_contour_pattern = Collections.emptyList();
            nail = Collections.emptyList();
            ring = Collections.emptyList();
            bracelet = Collections.emptyList();
            watch = Collections.emptyList();
        }

        /**
         * One look: display images, supported mode, look type, GUID, effects in order, localized
         * name and description, and look categories.
         */
        @Gsonlizable
        public static final class Preset {
            public final String attr_thumbnail;
            public final String attr_preview_image;
            public final String attr_supported_mode;
            public final String attr_look_type;
            /**
             * The look GUID, shared by the look record, every effect and every look category row.
             */
            public final String attr_guid;
            public final List<Effect> effect;
            /**
             * Only the first entry is turned into the look's JSON name; the description list below
             * is read the same way.
             */
            public final List<IdcTypeAdapters> name;
            public final List<IdcTypeAdapters> description;
            public final List<LookCategory> look_categories;

            private Preset() {
                attr_thumbnail = "";
                attr_preview_image = "";
                attr_supported_mode = "";
                attr_look_type = "";
                attr_guid = "";
                effect = Collections.emptyList();
                name = Collections.emptyList();
                description = Collections.emptyList();
                look_categories = Collections.emptyList();
            }

            /**
             * Package-private, unlike its siblings; it is read only from this file.
             */
            @Gsonlizable
            public static final class LookCategory {
                List<IdcTypeAdapters> look_category = Collections.emptyList();

                private LookCategory() {
                }
            }

            /**
             * One effect's settings. Nearly every field is a list whose first entry alone is read
             * through firstTrimmedOrDefault.
             */
            @Gsonlizable
            public static final class Effect {
                public final List<String> effect_type = Collections.emptyList();
                public final List<String> pattern_guid = Collections.emptyList();
                public final List<String> palette_guid = Collections.emptyList();
                public final List<String> sku_guid = Collections.emptyList();
                public final List<String> item_guid = Collections.emptyList();
                /**
                 * Only the first Colors group is read, for both plain and level colors.
                 */
                public final List<Colors> colors = Collections.emptyList();
                /**
                 * The per-color lists from color_intensities to shimmer_colors are read only
                 * through their first group. Within that group, entry i belongs to color i.
                 */
                public final List<ColorIntensities> color_intensities = Collections.emptyList();
                public final List<ColorIsShimmers> color_is_shimmers = Collections.emptyList();
                public final List<ShimmerIntensities> shimmer_intensities = Collections.emptyList();
                public final List<ShineIntensities> shine_intensities = Collections.emptyList();
                public final List<ShimmerDensities> shimmer_densities = Collections.emptyList();
                public final List<ShimmerGranularities> shimmer_granularities = Collections.emptyList();
                public final List<GlowIntensities> glow_intensities = Collections.emptyList();
                public final List<MetallicIntensities> metallic_intensities = Collections.emptyList();
                public final List<ShimmerColors> shimmer_colors = Collections.emptyList();
                /**
                 * When non-empty, the effect goes through the pattern path: one addEffect call per
                 * palette item of each pattern in the first group.
                 */
                public final List<PatternGroup> patterns = Collections.emptyList();
                public final List<TextureList> textures = Collections.emptyList();
                public final List<String> hidden_intensity = Collections.emptyList();
                public final List<String> browdefinition = Collections.emptyList();
                public final List<String> browcurvature = Collections.emptyList();
                public final List<String> browthickness = Collections.emptyList();
                public final List<String> browpositionx = Collections.emptyList();
                public final List<String> browpositiony = Collections.emptyList();
                public final List<String> browheadlocation = Collections.emptyList();
                public final List<String> browtaillocation = Collections.emptyList();
                public final List<String> radius = Collections.emptyList();
                public final List<String> feather_strength = Collections.emptyList();
                public final List<String> inner_ratio = Collections.emptyList();
                public final List<String> foundation_intensity_mode = Collections.emptyList();
                public final List<String> global_intensity = Collections.emptyList();
                public final List<String> colored_mask_index = Collections.emptyList();
                public final List<String> position = Collections.emptyList();
                public final List<String> sku_set = Collections.emptyList();
                public final List<String> ombre_range = Collections.emptyList();
                public final List<String> ombre_line_offset = Collections.emptyList();
                public final List<String> coloring_section = Collections.emptyList();
                public final List<String> thickness = Collections.emptyList();
                public final List<String> smoothness = Collections.emptyList();
                public final List<String> intensity = Collections.emptyList();
                public final List<String> nail_position = Collections.emptyList();
                public final List<String> transparency = Collections.emptyList();
                public final List<String> light = Collections.emptyList();
                public final List<String> diffuse = Collections.emptyList();
                public final List<String> reflection = Collections.emptyList();
                public final List<String> contrast = Collections.emptyList();
                public final List<String> roughness = Collections.emptyList();
                public final List<String> finish_type = Collections.emptyList();
                public final List<String> shimmer_opacity = Collections.emptyList();
                public final List<String> textured_granularity = Collections.emptyList();
                public final List<String> shimmer_granularity = Collections.emptyList();
                /**
                 * The whole list is copied into the extras. A lipstick effect with no pattern GUID
                 * also reads the first reference's first entry.
                 */
                public final List<EffectInfo.Extras.ColorReferences> color_references = Collections.emptyList();
                public final List<String> style_guid = Collections.emptyList();
                public final List<String> object_distance_ratio = Collections.emptyList();
                public final List<String> object_distance_ratio_back = Collections.emptyList();
                public final List<String> object_distance_ratio_palm = Collections.emptyList();
                public final List<String> adaptive_rotate = Collections.emptyList();
                public final List<String> is_rigid_body = Collections.emptyList();
                public final List<String> fullness = Collections.emptyList();
                public final List<String> wrinkless = Collections.emptyList();

                private Effect() {
                }

                @Gsonlizable
                public static final class TextureList {
                    // Entries are either plain strings or objects carrying an "inner_text" value.
                    public final List<Object> texture = Collections.emptyList();

                    private TextureList() {
                    }
                }

                @Gsonlizable
                public static final class PatternGroup {
                    public final List<PatternItem> pattern = Collections.emptyList();

                    private PatternGroup() {
                    }

                    /**
                     * One pattern an effect applies, with the mask index that keys its
                     * pattern–palette pairs.
                     */
                    @Gsonlizable
                    public static final class PatternItem {
                        public final String attr_pattern_guid;
                        public final String attr_pattern_mask_index;
                        public final List<PaletteGroup> palettes;

                        private PatternItem() {
                            attr_pattern_guid = "";
                            attr_pattern_mask_index = "";
                            palettes = Collections.emptyList();
                        }

                        @Gsonlizable
                        public static final class PaletteGroup {
                            public final List<PaletteItem> palette = Collections.emptyList();

                            private PaletteGroup() {
                            }

                            /**
                             * A palette under a pattern item. Its GUID replaces the effect's
                             * palette_guid, and its color index is stored in the extras and the
                             * pattern–palette pair.
                             */
                            @Gsonlizable
                            public static final class PaletteItem {
                                public final String attr_palette_guid;
                                public final String attr_palette_color_index;

                                private PaletteItem() {
                                    attr_palette_guid = "";
                                    attr_palette_color_index = "";
                                }
                            }
                        }
                    }
                }

                @Gsonlizable
                public static final class ShimmerColors {
                    public final List<String> shimmer_color = Collections.emptyList();

                    private ShimmerColors() {
                    }
                }

                @Gsonlizable
                public static final class MetallicIntensities {
                    public final List<String> metallic_intensity = Collections.emptyList();

                    private MetallicIntensities() {
                    }
                }

                @Gsonlizable
                public static final class ShineIntensities {
                    public final List<String> shine_intensity = Collections.emptyList();

                    private ShineIntensities() {
                    }
                }

                @Gsonlizable
                public static final class GlowIntensities {
                    public final List<String> glow_intensity = Collections.emptyList();

                    private GlowIntensities() {
                    }
                }

                @Gsonlizable
                public static final class ShimmerGranularities {
                    public final List<String> shimmer_granularity = Collections.emptyList();

                    private ShimmerGranularities() {
                    }
                }

                @Gsonlizable
                public static final class ShimmerDensities {
                    public final List<String> shimmer_density = Collections.emptyList();

                    private ShimmerDensities() {
                    }
                }

                @Gsonlizable
                public static final class ShimmerIntensities {
                    public final List<String> shimmer_intensity = Collections.emptyList();

                    private ShimmerIntensities() {
                    }
                }

                @Gsonlizable
                public static final class ColorIsShimmers {
                    public final List<String> color_is_shimmer = Collections.emptyList();

                    private ColorIsShimmers() {
                    }
                }

                @Gsonlizable
                public static final class ColorIntensities {
                    public final List<String> color_intensity = Collections.emptyList();

                    private ColorIntensities() {
                    }
                }

                /**
                 * Plain colors carry a GUID and a value. Level colors are 12-character hex strings
                 * that also hold two extra values.
                 */
                @Gsonlizable
                public static final class Colors {
                    public final List<Color> color = Collections.emptyList();
                    public final List<String> level_color = Collections.emptyList();

                    private Colors() {
                    }

                    @Gsonlizable
                    public static final class Color {
                        public final String attr_guid;
                        public final String inner_text;

                        private Color() {
                            attr_guid = "";
                            inner_text = "";
                        }

                        /**
                         * Public, unlike the other constructors here, so code outside this file
                         * can build colors directly.
                         */
                        public Color(String attr_guid, String inner_text) {
                            this.attr_guid = attr_guid;
                            this.inner_text = inner_text;
                        }
                    }
                }
            }
        }

        /**
         * Wrapper layer; only its first Preset is read.
         */
        @Gsonlizable
        public static final class PresetList {
            public final List<Preset> preset = Collections.emptyList();

            private PresetList() {
            }
        }

        /**
         * A category's palettes feed handleDownloadedPalettes. Its patterns feed
         * handleDeclaredPatterns, the eye-contact methods and findPatternGuid.
         */
        @Gsonlizable
        public static final class MakeupCategory {
            public final List<PaletteList> palettes = Collections.emptyList();
            public final List<PatternList> patterns = Collections.emptyList();

            private MakeupCategory() {
            }

            @Gsonlizable
            public static final class PatternList {
                public final List<TemplatePattern> pattern = Collections.emptyList();

                private PatternList() {
                }
            }

            @Gsonlizable
            public static final class PaletteList {
                public final List<IdcPalette> palette = Collections.emptyList();

                private PaletteList() {
                }
            }
        }
    }
}
