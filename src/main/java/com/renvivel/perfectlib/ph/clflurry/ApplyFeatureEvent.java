/*
 * Collects analytics parameters that describe which makeup, reshape, jewelry, nail and accessory
 * effects were applied, keyed by each feature's apply prefix. The static fill methods read a look
 * or effect item and derive GUIDs, color codes, color indices and intensities from it. Every
 * prefixed value goes through putParam, which joins the prefix of either an explicit feature or
 * the event's current eventFeature with a fixed suffix. Several fill methods reassign eventFeature
 * first, so the keys they write afterwards land under that feature. Multi-value fields are mostly
 * joined with "^", and user-selected features and reshape modes become de-duplicated "^" lists.
 * build passes the accumulated map to setParams and returns the event.
 */
package com.renvivel.perfectlib.ph.clflurry;

import android.text.TextUtils;

import com.cyberlink.clgpuimage.hand.CLHandARFilter;
import com.renvivel.common.utility.Lists;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.ApplyEffectUtility;
import com.renvivel.perfectlib.PerfectEffect;
import com.renvivel.perfectlib.makeupcam.camera.EarringsPayload;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.MakeupEditState;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.utility.EffectItem;
import com.renvivel.perfectlib.ph.utility.FeatureParams;
import com.renvivel.perfectlib.ph.widgetpool.panel.livemakeup.LiveMakeupEditFactory;
import com.renvivel.perfectlib.ymk.clflurry.BaseEvent;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.YMKFeatures$EventFeature;
import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ApplyFeatureEvent extends BaseEvent {
    /**
     * Supplies the key prefix whenever putParam gets no explicit feature. The public constructor
     * leaves it null, so setEventFeature or a fill method that assigns it must run before any
     * prefixed write that relies on it.
     */
    private YMKFeatures$EventFeature eventFeature;

    public ApplyFeatureEvent(String sessionId) {
        super(sessionId);
    }

    /**
     * Also stamps the schema version through putVersion, which creates the parameter map as a side
     * effect.
     */
    protected ApplyFeatureEvent(String sessionId, YMKFeatures$EventFeature eventFeature) {
        super(sessionId);
        this.eventFeature = eventFeature;

        putVersion();
    }

    /**
     * Maps a beauty mode to the name stored in user_select_feature. Reshape modes collapse onto
     * one name per face region, and skin smoother and teeth whitener yield an empty name that
     * callers drop. Any other mode uses an apply prefix, with "_set" appended when it is a SKU
     * set.
     */
    private static String buildApplyName(BeautyMode beautyMode, MakeupEditState.LookBase look, boolean isSkuset) {
        switch (beautyMode) {
            case FACE_RESHAPE:
            case FACE_RESHAPE_LEFT:
            case FACE_RESHAPE_RIGHT:
            case FACE_WIDTH:
                return "reshape_face";
            case CHIN_RESHAPE:
            case CHIN_RESHAPE_LEFT:
            case CHIN_RESHAPE_RIGHT:
            case CHIN_LENGTH:
                return "reshape_chin";
            case FACE_CHEEKBONE:
                return "reshape_cheekbone";
            case FACE_JAW:
                return "reshape_jaw";
            case NOSE_SIZE:
            case NOSE_LENGTH:
            case NOSE_BRIDGE:
            case NOSE_TIP:
            case NOSE_WING:
            case NOSE_WIDTH:
                return "reshape_nose";
            case EYE_SIZE:
            case EYE_SIZE_LEFT:
            case EYE_SIZE_RIGHT:
            case EYE_WIDTH:
            case EYE_HEIGHT:
            case EYE_DISTANCE:
            case EYE_SLANT:
                return "reshape_eye";
            case LIP_SIZE:
            case LIP_WIDTH:
            case LIP_HEIGHT:
            case LIP_HEIGHT_UPPER:
            case LIP_HEIGHT_LOWER:
            case LIP_PEAK:
                return "reshape_lip";
            case SKIN_SMOOTHER:
            case TEETH_WHITENER:
                return "";
            default:
                // The look's SKU subtype can narrow the mode to an item subtype that has its own
                // event feature. With no look or no SKU the subtype stays empty, and the mode's
                // own feature is used.
                String look_guid = "";
                if (look != null && look.getSku() != null) {
                    look_guid = look.getSku().getSubType();
                }
                ItemSubType itemSubType = ItemSubType.of(beautyMode, look_guid);
                // Falls back to the mode's prefix when the subtype is unknown (NONE) or empty. For
                // example, a sku-set mode with no look gives that mode's prefix followed by
                // "_set".
                if (itemSubType != ItemSubType.NONE && !TextUtils.isEmpty(look_guid)) {
                    return itemSubType.getEventFeature().getApplyPrefixName() + (isSkuset ? "_set" : "");
                } else {
                    return beautyMode.getEventFeature().getApplyPrefixName() + (isSkuset ? "_set" : "");
                }
        }
    }

    /**
     * Joins only the non-null values and puts the separator between kept values, e.g. (",", "a",
     * null, "b") gives "a,b". The separator is added only once the builder holds something, so a
     * leading empty string adds no separator: ("", "b") gives "b".
     */
    private static String joinNonNull(CharSequence separator, String... arrays) {
        StringBuilder result = new StringBuilder();
        for (String e : arrays) {
            if (e != null) {
                if (result.length() > 0) {
                    result.append(separator);
                }
                result.append(e);
            }
        }

        return result.toString();
    }

    /**
     * Writes lip color parameters under the event's current feature, which this method does not
     * set. The look must be a SkuSetEffect. A missing palette outside a sku set, a null color list
     * or an unknown pattern ends the method before any key is written.
     */
    private static void fillLipColor(MakeupEditState.LookBase look, ApplyFeatureEvent event) {
        String palette_id = ((MakeupEditState.SkuSetEffect)look).getPaletteId();
        YMKPrimitiveData.Palette curPalette = EffectTemplates.getPalette(palette_id);

        List<YMKPrimitiveData.MakeupColor> color_map;
        List<String> palette_id_list = null;
        // For a sku set, the palette GUIDs and colors come from the set, so a missing single
        // palette does not stop the method here.
        if(!TextUtils.isEmpty(look.getSkuSetGuid())) {
            palette_id_list = ((MakeupEditState.SkuSetEffect)look).getPaletteGuids();
            color_map = ApplyEffectUtility.getSkuSetColors(BeautyMode.LIP_STICK, look.getSkuSetGuid());
        } else {
            if(curPalette == null) {
                return;
            }
            color_map = EffectTemplates.getColors(curPalette);
        }
        // Both color sources can yield null; nothing is written in that case.
        if (color_map == null) return;

        String[] colorCodes = new String[color_map.size()];
        for(int i = 0; i < color_map.size(); i++) {
            colorCodes[i] = color_map.get(i).getColorCode();
        }

        // Color codes are cut to their last six characters and comma-joined, e.g. FF112233 and
        // 445566 give "112233,445566".
        String paletteColorList = joinTruncatedCodes(",", colorCodes);

        String look_guid = look.getPatternId();
        YMKPrimitiveData.Pattern pattern = TemplateUtils.getPattern(look_guid);
        if(pattern == null) {
            return;
        }

        float intensity = look.getStrength();

        // A pattern without a lipstick profile gives a null texture, which putParam skips.
        String texture = (pattern.getLipstickProfile() != null) ? pattern.getLipstickProfile().getType().getEventTextureName() : null;

        // A palette that carries a SKU GUID takes priority. Otherwise the sku-set lists are used:
        // single GUIDs when the set has one palette, "^"-joined lists when it has several.
        if(curPalette != null && curPalette.getSkuGUID() != null) {
            String sku_guid = curPalette.getSkuGUID();
            String item_guid = curPalette.getPaletteGUID();
            event.addSkuGuid(sku_guid);
            event.addItemGuid(item_guid);
            event.addPaletteGuid(palette_id);
        } else if(palette_id_list != null) {
            MakeupEditState.SkuSetEffect skuSetEffect = ((MakeupEditState.SkuSetEffect)look);
            List<String> childSKUGuids = skuSetEffect.getSkuGuids();
            List<String> patternGuids = skuSetEffect.getItemGuids();
            if(palette_id_list.size() == 1) {
                // An absent child list passes "", which putParam drops, so only the keys that have
                // data appear.
                event.addSkuGuid(childSKUGuids != null ? childSKUGuids.get(0) : "");
                event.addItemGuid(patternGuids != null ? patternGuids.get(0) : "");
                event.addPaletteGuid(palette_id_list.get(0));
            } else {
                event.addSkuGuidList(null, String.join("^", skuSetEffect.getSkuGuids()));
                event.addItemGuidList(null, String.join("^", skuSetEffect.getItemGuids()));
                event.addPaletteGuidList(String.join("^", skuSetEffect.getPaletteGuids()));
            }
        }

        event.addColorCode(paletteColorList);
        event.addPatternGuid(look_guid);
        event.setIntensity(String.valueOf(intensity));
        event.addTexture(texture);

        // A style GUID is looked up only for two-color looks, and it is written only when
        // non-empty.
        if(color_map.size() == 2) {
            YMKPrimitiveData.LipstickStyle style = TemplateUtils.getLipstickStyle(palette_id);
            if(style != null && !TextUtils.isEmpty(style.getGuid())) {
                event.addStyle(style.getGuid());
            }
        }

        // Counts every color, including ones whose code was empty and so dropped from the color
        // list. For example, three colors with one empty code give two codes but a count of "3".
        event.addColorCount(String.valueOf(color_map.size()));

        String sku_set_guid = look.getSkuSetGuid();
        if (!TextUtils.isEmpty(sku_set_guid)) {
            event.setSkuSetGuid(sku_set_guid);
        }
    }

    /**
     * Copies the precomputed SKU and item GUID lists under the event's feature, and writes the
     * item list a second time as the pattern list. A null params writes nothing.
     */
    public static void fillBasicParams(FeatureParams params, ApplyFeatureEvent event) {
        if (params != null) {
            event.addSkuGuidList(null, params.skuGuidList);
            event.addItemGuidList(null, params.itemGuidList);
            event.addPatternGuidList(null, params.itemGuidList);
        }
    }

    public static void fillPerfectEffectParams(EffectItem effectItem, ApplyFeatureEvent event) {
        if (effectItem != null) {
            // isJewelry is true for RING, BRACELET or WATCH, whose keys then use the effect's own
            // feature prefix. Other effects fall back to the event's feature.
            boolean isJewelry = effectItem.effect != null && effectItem.effect == PerfectEffect.RING || effectItem.effect == PerfectEffect.BRACELET || effectItem.effect == PerfectEffect.WATCH;
            YMKFeatures$EventFeature feature = isJewelry ? effectItem.effect.eventFeature : null;

            // A "^" in the SKU GUID alone decides list or single keys for all three fields, and
            // the item GUID doubles as the pattern GUID. For example, skuGuid "a^b" writes the
            // _sku_guid_list, _item_guid_list and _pattern_guid_list keys.
            if (effectItem.skuGuid.contains("^")) {
                event.addSkuGuidList(feature, effectItem.skuGuid);
            } else {
                event.putParam(feature, "_sku_guid", effectItem.skuGuid);
            }

            if (effectItem.skuGuid.contains("^")) {
                event.addItemGuidList(feature, effectItem.itemGuid);
            } else {
                event.putParam(feature, "_item_guid", effectItem.itemGuid);
            }

            if (effectItem.skuGuid.contains("^")) {
                event.addPatternGuidList(feature, effectItem.itemGuid);
            } else {
                event.putParam(feature, "_pattern_guid", effectItem.itemGuid);
            }
        }
    }

    /**
     * Writes under the given feature, or under the event's feature when that argument is null.
     */
    private void addSkusetGuid(YMKFeatures$EventFeature feature, String guid) {
        putParam(feature, "_skuset_guid", guid);
    }

    /**
     * Builds the key as prefix plus suffix, e.g. prefix p and "_sku_guid" give "p_sku_guid", and
     * overwrites any earlier value under that key. The map is created before the empty check, so
     * even a skipped call leaves a map in place. Null or empty content never writes or clears a
     * key.
     */
    private void putParam(YMKFeatures$EventFeature feature, String suffix, String content) {
        ensureParams();

        if (content == null || content.isEmpty()) {
            return;
        }

        String prefix = feature != null ? feature.getApplyPrefixName() : this.eventFeature.getApplyPrefixName();
        String key = prefix + suffix;
        mParams.put(key, content);
    }

    /**
     * Dispatches on the feature. The multi-palette branch reads the whole list, and every other
     * branch reads only the first look. A null event, an empty list or a null first look writes
     * nothing, and features without a case leave the event unchanged.
     */
    public static void fillFeatureParams(YMKFeatures$EventFeature eventFeature, List<? extends MakeupEditState.LookBase> lookList, ApplyFeatureEvent event) {
        if(MoreCollections.isEmpty(lookList) || event == null) {
            return;
        }

        final MakeupEditState.LookBase look = lookList.get(0);
        if(look == null) {
            return;
        }

        // Some branches reassign the event's feature, which changes the prefix of every key
        // written after that point.
        switch (eventFeature) {
            case EyeShadow:
            case EyeLiner:
                fillEyeShadowParams(eventFeature, look, event);
                break;
            case EyeColor:
            case Wig:
                fillPatternParams(eventFeature, look, event);
                break;
            case LipColor:
                fillLipColor(look, event);
                break;
            case FaceContour:
            case FaceHighlight:
            case HighlightContour:
            case FaceContourPattern:
                fillMultiPaletteParams(eventFeature, lookList, event);
                break;
            case DoubleEyelid:
                fillIntensityParams(look, event);
                break;
            case Background:
                fillBackgroundParams(look, event);
                break;
            case Earrings:
                fillEarringsParams(eventFeature, look, event);
                break;
            case EyeWear:
            case Necklace:
                fillSkuParams(look, event);
                break;
            case HairDye:
                fillHairDyeParams(eventFeature, look, event);
                break;
            case Eyelashes:
            case Eyebrows:
            case Foundation:
            case Bronzer:
            case Concealer:
                fillMakeupPaletteParams(eventFeature, look, event);
                break;
            case Blush:
                fillBlushParams(eventFeature, look, event);
                break;
            case LipLiner:
                fillLipLinerParams(eventFeature, look, event);
                break;
            case FaceArt:
                fillPatternGuidList(look, event);
                break;
        }
    }

    /**
     * Turns each item into a beauty mode for user_select_feature and writes its GUIDs. Effects
     * other than ring, bracelet and watch are counted as nails. Items that share a prefix write
     * the same keys, so a later item's GUIDs replace an earlier one's.
     */
    public static void fillJewelryLooks(List<EffectItem> effectItems, ApplyFeatureEvent event) {
        List<BeautyMode> beautyModes = new ArrayList<>();
        List<Boolean> isSkuSetList = new ArrayList<>();

        String lookGuid = null;
        for(EffectItem effectItem : effectItems) {
            // Keeps the first non-empty look GUID across all items.
            if(TextUtils.isEmpty(lookGuid) && !TextUtils.isEmpty(effectItem.lookGuid)) {
                lookGuid = effectItem.lookGuid;
            }

            // Only rings and bracelets can be sku sets, and their set GUID goes under their own
            // feature. isSkuSetList stays index-aligned with beautyModes because
            // fillUserSelectFeatures requires equal sizes.
            boolean isSkuSet = false;
            if(effectItem.effect == PerfectEffect.RING) {
                beautyModes.add(BeautyMode.RING);

                if(!TextUtils.isEmpty(effectItem.skuSetGuid)) {
                    event.addSkusetGuid(YMKFeatures$EventFeature.Ring, effectItem.skuSetGuid);
                }
                isSkuSet = !TextUtils.isEmpty(effectItem.skuSetGuid);
            } else if(effectItem.effect == PerfectEffect.BRACELET) {
                beautyModes.add(BeautyMode.BRACELET);

                if(!TextUtils.isEmpty(effectItem.skuSetGuid)) {
                    event.addSkusetGuid(YMKFeatures$EventFeature.Bracelet, effectItem.skuSetGuid);
                }
                isSkuSet = !TextUtils.isEmpty(effectItem.skuSetGuid);
            } else if(effectItem.effect == PerfectEffect.WATCH) {
                beautyModes.add(BeautyMode.WATCH);
            } else {
                beautyModes.add(BeautyMode.NAIL);
            }

            isSkuSetList.add(isSkuSet);

            fillPerfectEffectParams(effectItem, event);
        }

        if(!TextUtils.isEmpty(lookGuid)) {
            // Written straight into the map, so this key carries no feature prefix.
            event.mParams.put("jewelry_look_guid", lookGuid);
        }
        // No looks are passed, so each name comes from the mode's own feature.
        event.fillUserSelectFeatures(beautyModes, null, isSkuSetList);
    }

    /**
     * Drops null or empty codes and keeps only the last six characters of longer ones, e.g.
     * FF112233 becomes 112233 and abc stays abc. A null array gives an empty string.
     */
    private static String joinTruncatedCodes(String separated, String... codes) {
        if(codes == null) {
            return "";
        }

        List<String> tmp = new ArrayList<>();
        for(String code : codes) {
            if(!TextUtils.isEmpty(code)) {
                if(code.length() > 6) {
                    code = code.substring(code.length() - 6);
                }
                tmp.add(code);
            }
        }
        String[] ary = tmp.toArray(new String[tmp.size()]);
        return joinNonNull(separated, ary);
    }

    /**
     * Collects GUIDs from enabled finishes only. The look GUID goes under a fixed unprefixed key,
     * while the GUID lists use the event's feature.
     */
    public static void fillNailParams(CLHandARFilter.HandARParameters parameters, ApplyFeatureEvent event) {
        if(!TextUtils.isEmpty(parameters.lookGuid)) {
            String lookName = parameters.lookGuid;
            event.mParams.put("nail_look_guid", lookName);
        }

        List<String> guids = new ArrayList<>();
        List<String> item_guids = new ArrayList<>();
        String wearingStyleGuid = "";
        // Disabled finishes contribute neither GUIDs nor a wearing style.
        for(CLHandARFilter.NailPbrFinish finish : parameters.nail_pbr_finish) {
            if(!finish.is_enabled) {
                continue;
            }
            guids.add(finish.skuGuid);
            item_guids.add(finish.skuItemGuid);
            // Only the first non-empty wearing style GUID among enabled finishes is kept.
            if(TextUtils.isEmpty(wearingStyleGuid) && !TextUtils.isEmpty(finish.wearingStyleGuid)) {
                wearingStyleGuid = finish.wearingStyleGuid;
            }
        }

        // Joins with "^" but adds the separator only after a non-empty prefix, so ["", "b"] gives
        // "b".
        String guidsStr = "";
        for (String g : guids) {
            guidsStr += (TextUtils.isEmpty(guidsStr) ? "" : "^") + g;
        }

        String ids = "";
        for(String id: item_guids) {
            ids += (TextUtils.isEmpty(ids) ? "" : "^") + id;
        }

        if(!TextUtils.isEmpty(wearingStyleGuid)) {
            event.addWearingStyleGuid(wearingStyleGuid);
        }

        // Records a single non-set NAIL entry as the user-selected feature.
        event.fillUserSelectFeatures(Collections.singletonList(BeautyMode.NAIL), null, Collections.singletonList(false));
        event.addSkuGuidList(null, guidsStr);
        event.addItemGuidList(null, ids);
    }

    /**
     * Writes the pattern GUID and strength only when the pattern is known; otherwise nothing is
     * written.
     */
    private static void fillIntensityParams(MakeupEditState.LookBase look, ApplyFeatureEvent event) {
        String look_guid = look.getPatternId();
        YMKPrimitiveData.Pattern pattern = TemplateUtils.getPattern(look_guid);
        if(pattern == null) {
            return;
        }

        float intensity = look.getStrength();

        event.addPatternGuid(look_guid);
        event.setIntensity(String.valueOf(intensity));
    }

    /**
     * For eyelashes, the SKU subtype may map to a more specific event feature, which then becomes
     * the event's feature. Concealer and bronzer set their own feature, while eyebrows and
     * foundation keep whatever feature the event already has.
     */
    private static void fillMakeupPaletteParams(YMKFeatures$EventFeature userSelectFeature, MakeupEditState.LookBase look, ApplyFeatureEvent event) {
        if(userSelectFeature == YMKFeatures$EventFeature.Eyelashes) {
            String look_id = look.getSku() != null ? look.getSku().getSubType() : "";
            ItemSubType itemSubType = ItemSubType.of(BeautyMode.EYE_LASHES, look_id);
            if(itemSubType != ItemSubType.NONE) {
                userSelectFeature = itemSubType.getEventFeature();
                event.eventFeature = userSelectFeature;
            }
        } else if(userSelectFeature == YMKFeatures$EventFeature.Concealer || userSelectFeature == YMKFeatures$EventFeature.Bronzer) {
            event.eventFeature = userSelectFeature;
        }

        String palette_guid = look.getPaletteId();

        // Looks the palette up through TemplateUtils. An unknown palette ends the method after any
        // feature change but before any key is written.
        YMKPrimitiveData.Palette palette = TemplateUtils.getPalette(palette_guid);
        if(palette == null) {
            return;
        }

        List<YMKPrimitiveData.MakeupColor> color_map = EffectTemplates.getColors(palette);

        String[] colorCodes = new String[color_map.size()];
        for(int i = 0; i < color_map.size(); i++) {
            colorCodes[i] = color_map.get(i).getColorCode();
        }

        String paletteColorList = joinTruncatedCodes(",", colorCodes);

        String look_guid = look.getPatternId();
        float intensity = look.getStrength();

        // SKU and item GUIDs are written only for palettes tied to a SKU. The palette GUID,
        // colors, pattern, strength and color count are written either way.
        if(palette.getSkuGUID() != null) {
            String bulkSKU = palette.getSkuGUID();
            String patern_guid = palette.getPaletteGUID();

            event.addSkuGuid(bulkSKU);
            event.addItemGuid(patern_guid);
        }

        event.addPaletteGuid(palette_guid);
        event.addColorCode(paletteColorList);
        event.addPatternGuid(look_guid);
        event.setIntensity(String.valueOf(intensity));
        event.addColorCount(String.valueOf(color_map.size()));

        String sku_set_guid = look.getSkuSetGuid();
        if (!TextUtils.isEmpty(sku_set_guid)) {
            event.setSkuSetGuid(sku_set_guid);
        }
    }

    private void addSkuGuidList(YMKFeatures$EventFeature feature, String guid_list) {
        putParam(feature, "_sku_guid_list", guid_list);
    }

    /**
     * Builds parallel "^" lists over the looks that have a palette id, a pattern id and a known
     * palette. Every entry must be a StrengthEffect or null. Skipped entries leave no slot, so
     * positions in all lists refer to kept looks only.
     */
    private static void fillMultiPaletteParams(YMKFeatures$EventFeature eventFeature, List<? extends MakeupEditState.LookBase> lookList, ApplyFeatureEvent event) {
        List<String> colorCodeList = new ArrayList<>();
        String paletteGuidList = "";
        String patternGuidList = "";
        String colorIndexList = "";
        String bulkSKUGuidList = "";
        String paletteItemGuidList = "";
        String shadeList = "";

        int confirmColorCount = 0;

        for(int i = 0; i < lookList.size(); i++) {
            MakeupEditState.StrengthEffect strengthEffect = (MakeupEditState.StrengthEffect)lookList.get(i);
            if(strengthEffect != null && !TextUtils.isEmpty(strengthEffect.getPaletteId()) && !TextUtils.isEmpty(strengthEffect.getPatternId())) {
                YMKPrimitiveData.Palette palette = EffectTemplates.getPalette(strengthEffect.getPaletteId());
                if(palette == null) {
                    continue;
                }

                paletteGuidList += (TextUtils.isEmpty(paletteGuidList) ? "" : "^") + strengthEffect.getPaletteId();
                patternGuidList += (TextUtils.isEmpty(patternGuidList) ? "" : "^") + strengthEffect.getPatternId();
                colorIndexList += (TextUtils.isEmpty(colorIndexList) ? "" : "^") + strengthEffect.getColorIndex();

                // The selected color's code, or "" when the color index falls outside the color
                // list.
                String colorCode = strengthEffect.getColorIndex() < strengthEffect.getColors().size() && strengthEffect.getColorIndex() >= 0 ? strengthEffect.getColors().get(strengthEffect.getColorIndex()).getColorCode() : "";
                colorCodeList.add(colorCode);

                // "Perfect" marks a palette without a SKU and is stripped below
                String paletteGUID = TextUtils.isEmpty(palette.getSkuGUID()) ? "Perfect" : palette.getPaletteGUID();
                // No separator is added before a palette GUID that itself already contains "^".
                paletteItemGuidList += (TextUtils.isEmpty(paletteItemGuidList) || paletteGUID.contains("^")?"": "^") + paletteGUID;

                String skuGUID = TextUtils.isEmpty(palette.getSkuGUID()) ? "Perfect" : palette.getSkuGUID();
                bulkSKUGuidList += (TextUtils.isEmpty(bulkSKUGuidList) ? "" : "^") + skuGUID;

                // Strength is the selected color's intensity, or "" when the index is out of
                // range.
                String strength = strengthEffect.getColorIndex() < strengthEffect.getColors().size() && strengthEffect.getColorIndex() >= 0 ?
                        String.valueOf(strengthEffect.getColors().get(strengthEffect.getColorIndex()).getIntensity()) : "";
                shadeList += (TextUtils.isEmpty(shadeList) ? "" : "^") + strength;

                // Counts only the looks that reached this point; it becomes the color count.
                confirmColorCount++;
            }
        }

        String[] colorCodes = new String[colorCodeList.size()];
        colorCodeList.toArray(colorCodes);

        // Sets the feature before any write, so every key below uses this feature's prefix.
        event.eventFeature = eventFeature;
        event.addPaletteGuidList(paletteGuidList);
        event.addPatternGuidList(null, patternGuidList);
        event.addPaletteIndexList(colorIndexList);
        event.addPaletteColorList(joinTruncatedCodes("^", colorCodes));
        // Stripping the marker keeps positions. For example, "Perfect^x" becomes "^x" and is
        // written, while two SKU-less palettes leave "^" and nothing is written.
        if(!TextUtils.isEmpty(paletteItemGuidList)) {
            paletteItemGuidList = paletteItemGuidList.replace("Perfect", "");
            if(!TextUtils.isEmpty(paletteItemGuidList) && !Objects.equals(paletteItemGuidList, "^")) {
                event.addItemGuidList(null, paletteItemGuidList);
            }
        }

        if(!TextUtils.isEmpty(bulkSKUGuidList)) {
            bulkSKUGuidList = bulkSKUGuidList.replace("Perfect", "");
            if(!TextUtils.isEmpty(bulkSKUGuidList) && !Objects.equals(bulkSKUGuidList, "^")) {
                event.addSkuGuidList(null, bulkSKUGuidList);
            }
        }

        event.addIntensityList(shadeList);
        event.addColorCount(String.valueOf(confirmColorCount));
    }

    /**
     * The look must be a PaletteEffect. Its names are comma-joined with nulls dropped, then stored
     * as the single pattern GUID value.
     */
    private static void fillPatternGuidList(MakeupEditState.LookBase look, ApplyFeatureEvent event) {
        List<String> paletteIdList = ((MakeupEditState.PaletteEffect)look).getNames();

        String patternIdList = joinNonNull(",", paletteIdList.toArray(new String[paletteIdList.size()]));
        event.addPatternGuid(patternIdList);
    }

    /**
     * Used for eye color and wig under the event's existing feature. Colors come straight from the
     * look, and a null color list or an unknown pattern writes nothing.
     */
    private static void fillPatternParams(YMKFeatures$EventFeature eventFeature, MakeupEditState.LookBase look, ApplyFeatureEvent event) {
        String palette_guid = look.getPaletteId();
        List<YMKPrimitiveData.MakeupColor> color_map = look.getColors();
        if(color_map == null) {
            return;
        }

        String[] colorCodes = new String[color_map.size()];
        for(int i = 0; i < color_map.size(); i++) {
            colorCodes[i] = color_map.get(i).getColorCode();
        }

        String paletteColorList = joinTruncatedCodes(",", colorCodes);

        String look_guid = look.getPatternId();
        YMKPrimitiveData.Pattern pattern = TemplateUtils.getPattern(look_guid);
        if(pattern == null) {
            return;
        }

        // Wig strength is stored inverted, e.g. strength 30 gives 70.0, while eye color keeps the
        // raw strength.
        float intensity = eventFeature == YMKFeatures$EventFeature.Wig? 100 - look.getStrength() : look.getStrength();

        // SKU and item GUIDs come from the pattern rather than the palette, and only when the
        // pattern carries a SKU GUID.
        if(pattern.getSkuGuid() != null) {
            String sku_guid = pattern.getSkuGuid();
            String item_guid = pattern.getPatternID();
            event.addSkuGuid(sku_guid);
            event.addItemGuid(item_guid);
        }

        event.addPatternGuid(look_guid);
        event.addPaletteGuid(palette_guid);
        event.addColorCode(paletteColorList);
        event.setIntensity(String.valueOf(intensity));
        event.addColorCount(String.valueOf(color_map.size()));

        String sku_set_guid = look.getSkuSetGuid();
        if (!TextUtils.isEmpty(sku_set_guid)) {
            event.setSkuSetGuid(sku_set_guid);
        }
    }

    private void addItemGuidList(YMKFeatures$EventFeature feature, String guid_list) {
        putParam(feature, "_item_guid_list", guid_list);
    }

    /**
     * The look's own GUID serves as both item and pattern GUID. The SKU GUID is added only when
     * the look has a SKU.
     */
    private static void fillSkuParams(MakeupEditState.LookBase look, ApplyFeatureEvent event) {
        Sku sku = look.getSku();
        if(sku != null) {
            event.addSkuGuid(sku.getSkuGuid());
        }
        event.addItemGuid(look.getGuid());
        event.addPatternGuid(look.getGuid());
    }

    /**
     * Emits one "^" entry per color of the hair dye look. Palette GUIDs that resolve to no palette
     * are dropped, which keeps rawPalettes and rawPaletteGuids aligned by index.
     */
    private static void fillHairDyeParams(YMKFeatures$EventFeature eventFeature, MakeupEditState.LookBase look, ApplyFeatureEvent event) {
        MakeupEditState.HairDyeEffect hairDyeEffect = (MakeupEditState.HairDyeEffect)look;
        List<String> palette_id_list = hairDyeEffect.getPalettes();
        List<YMKPrimitiveData.Palette> rawPalettes = new ArrayList<>();
        List<String> rawPaletteGuids = new ArrayList<>();
        for(String guid : palette_id_list) {
            YMKPrimitiveData.Palette palette = EffectTemplates.getPalette(guid);
            if(palette != null) {
                rawPalettes.add(palette);
                rawPaletteGuids.add(guid);
            }
        }
        List<Integer> shineList = hairDyeEffect.getIntensities();
        List<YMKPrimitiveData.MakeupColor> colorList = hairDyeEffect.getColors();
        boolean rotate_color = hairDyeEffect.isSwitchColor();
        int colorLen = colorList.size();

        String skuSetGuid = hairDyeEffect.getSkuSetGuid();

        List<String> colorCodeList = new ArrayList<>();
        String sku_set_guid = "";
        String colorIndexList = "";
        String palette_id = "";
        String guid = "";
        String shineStr = "";
        String bulkSKUGuid = "";

        for(int i = 0; i < colorLen; i++) {
            YMKPrimitiveData.MakeupColor color = colorList.get(i);

            // With more than one color, the look's pattern id is repeated once per color and later
            // written as the pattern list, e.g. two colors with pattern p give "p^p". A single
            // color leaves this empty, so no pattern key is written.
            if(colorLen > 1) {
                sku_set_guid += (TextUtils.isEmpty(sku_set_guid) ? hairDyeEffect.getPatternId() : "^" + hairDyeEffect.getPatternId());
            }
            // Sku sets report index 0 for every color. Otherwise switched colors are reversed,
            // e.g. three colors give 2^1^0 instead of 0^1^2.
            int colorIndex = 0;
            if(!TextUtils.isEmpty(skuSetGuid)) {
                colorIndex = 0;
            } else {
                colorIndex = rotate_color ? colorLen - 1 - i : i;
            }
            colorIndexList += (TextUtils.isEmpty(colorIndexList) ? colorIndex : "^" + colorIndex);
            colorCodeList.add(color.getColorCode());

            // Colors without a matching intensity entry report shine "0".
            String shine = i < shineList.size() ? shineList.get(i).toString() : "0";
            shineStr += (TextUtils.isEmpty(shineStr) ? shine : "^" + shine);

            // With several resolved palettes, color i reads palette i, and a single palette is
            // shared by all colors. With none, the palette, SKU and item GUIDs are skipped.
            int pindex = rawPalettes.size() > 1 ? i : rawPalettes.size() == 1 ? 0 : -1;
            if(pindex != -1) {
                YMKPrimitiveData.Palette p = rawPalettes.get(pindex);
                if (p.getSkuGUID() != null) {
                    bulkSKUGuid += (TextUtils.isEmpty(bulkSKUGuid) ? p.getSkuGUID() : "^" + p.getSkuGUID());
                    guid += (TextUtils.isEmpty(guid) ? p.getPaletteGUID() : "^" + p.getPaletteGUID());
                }

                String pgid = rawPaletteGuids.get(pindex);
                palette_id += (TextUtils.isEmpty(palette_id) ? pgid : "^" + pgid);
            }
        }

        String[] colorCodes = new String[colorCodeList.size()];
        colorCodeList.toArray(colorCodes);

        // Sets the feature before the writes so every key uses its prefix. Empty lists are skipped
        // by putParam.
        event.eventFeature = eventFeature;
        event.addPaletteGuidList(palette_id);
        event.addPatternGuidList(null, sku_set_guid);
        event.addPaletteIndexList(colorIndexList);
        event.addPaletteColorList(joinTruncatedCodes("^", colorCodes));
        event.addItemGuidList(null, guid);
        event.addSkuGuidList(null, bulkSKUGuid);
        event.addIntensityList(shineStr);
        event.addColorCount(String.valueOf(colorLen));
        if (!TextUtils.isEmpty(skuSetGuid)) {
            event.setSkuSetGuid(skuSetGuid);
        }
    }

    private void addPatternGuidList(YMKFeatures$EventFeature feature, String guid_list) {
        putParam(feature, "_pattern_guid_list", guid_list);
    }

    /**
     * Single-value adders pass a null feature, so they always write under the event's current
     * feature.
     */
    private void addSkuGuid(String guid) {
        putParam(null, "_sku_guid", guid);
    }

    /**
     * Forces the Background feature and stores the look GUID as the SKU GUID.
     */
    private static void fillBackgroundParams(MakeupEditState.LookBase look, ApplyFeatureEvent event) {
        event.eventFeature = YMKFeatures$EventFeature.Background;
        event.addSkuGuid(look.getGuid());
    }

    /**
     * The look must be a ColorUnitLook whose palette is known. Color index, code, shimmer and
     * intensity each get one "^" entry per unit.
     */
    private static void fillBlushParams(YMKFeatures$EventFeature eventFeature, MakeupEditState.LookBase look, ApplyFeatureEvent event) {
        MakeupEditState.ColorUnitLook colorUnitLook = (MakeupEditState.ColorUnitLook)look;

        String curPatternGuid = colorUnitLook.getPaletteId();

        YMKPrimitiveData.Palette palette = EffectTemplates.getPalette(curPatternGuid);
        if(palette == null) {
            return;
        }

        List<MakeupEditState.ColorUnitLook.ColorUnit> colorUnits = colorUnitLook.getUnits();


        List<String> colorCodes = new ArrayList<>();
        String bulkPaletteIdList = "";
        String colorIndexList = "";
        String strength = "";
        String sku_guid_list = "";
        String item_guid_list = "";
        String shimmerIntensityList = "";
        String paletteGuidList = "";
        int i;
        for(i=0; i < colorUnits.size(); i++) {
            MakeupEditState.ColorUnitLook.ColorUnit unit = colorUnits.get(i);
            List<YMKPrimitiveData.MakeupColor> map = unit.getColors();
            // Only the first unit with a non-empty pattern id sets the pattern, which is written
            // as a single pattern GUID.
            if(TextUtils.isEmpty(bulkPaletteIdList)) {
                bulkPaletteIdList = unit.getPatternId();
            }
            int colorIndex = unit.getPaletteColorIndex();
            colorIndexList += (TextUtils.isEmpty(colorIndexList) ? colorIndex : "^" + colorIndex);
            // An out-of-range color index gives empty code, shimmer and intensity entries, but the
            // unit still counts toward the color count.
            String colorCode = colorIndex >= 0 && colorIndex < map.size() ? map.get(colorIndex).getColorCode() : "";
            colorCodes.add(colorCode);

            String shimmerIntensity = colorIndex >= 0 && colorIndex < map.size() ? String.valueOf(map.get(colorIndex).getShimmerIntensity()) : "";
            shimmerIntensityList += (TextUtils.isEmpty(shimmerIntensityList) ? shimmerIntensity : "^" + shimmerIntensity);

            String strengthValue = colorIndex >= 0 && colorIndex < map.size() ? String.valueOf(map.get(colorIndex).getIntensity()) : "";
            strength += (TextUtils.isEmpty(strength) ? strengthValue : "^" + strengthValue);

            // Palette, SKU and item GUIDs are reported only for an unmodified, non-custom palette,
            // and they repeat once per unit, e.g. two units with SKU s give "s^s".
            if(!colorUnitLook.hasColorChanges()
                    && palette.getSource() != YMKPrimitiveData.SourceType.CUSTOM) {
                if (palette.getSkuGUID() != null) {
                    sku_guid_list += (TextUtils.isEmpty(sku_guid_list) ? palette.getSkuGUID() : "^" + palette.getSkuGUID());
                    item_guid_list += (TextUtils.isEmpty(item_guid_list) ? palette.getPaletteGUID() : "^" + palette.getPaletteGUID());
                }

                paletteGuidList += (TextUtils.isEmpty(paletteGuidList) ? curPatternGuid : "^" + curPatternGuid);
            }
        }

        String[] codes = new String[colorCodes.size()];
        colorCodes.toArray(codes);

        event.eventFeature = eventFeature;
        event.addPaletteGuidList(paletteGuidList);
        event.addPatternGuid(bulkPaletteIdList);
        event.addPaletteIndexList(colorIndexList);
        event.addPaletteColorList(joinTruncatedCodes("^", codes));
        event.addItemGuidList(null, item_guid_list);
        event.addSkuGuidList(null, sku_guid_list);
        event.addIntensityList(strength);
        event.addShimmerIntensityList(shimmerIntensityList);
        event.addColorCount(String.valueOf(colorUnits.size()));

        String skuSetGuid = colorUnitLook.getSkuSetGuid();
        if (!TextUtils.isEmpty(skuSetGuid)) {
            event.setSkuSetGuid(skuSetGuid);
        }
    }

    private void addItemGuid(String guid) {
        putParam(null, "_item_guid", guid);
    }

    /**
     * Builds the same per-unit lists as blush, but with one pattern GUID per mask unit. The look
     * must be a PatternMaskLook with a known palette.
     */
    private static void fillEyeShadowParams(YMKFeatures$EventFeature eventFeature, MakeupEditState.LookBase look, ApplyFeatureEvent event) {
        MakeupEditState.PatternMaskLook patternMaskLook = (MakeupEditState.PatternMaskLook)look;

        String curPatternGuid = patternMaskLook.getPaletteId();
        YMKPrimitiveData.Palette palette = EffectTemplates.getPalette(curPatternGuid);
        if(palette == null) {
            return;
        }

        List<MakeupEditState.PatternMaskLook.MaskUnit> maskUnits = patternMaskLook.getUnits();

        List<String> colorCodeList = new ArrayList<>();
        String pattern_guid_list = "";
        String color_index_list = "";
        String strength = "";
        String bulkSKUGuidList = "";
        String paletteItemGuidList = "";
        String shimmerIntensityList = "";
        String paletteGuidList = "";
        for(int i = 0; i < maskUnits.size(); i++) {
            MakeupEditState.PatternMaskLook.MaskUnit unit = maskUnits.get(i);
            List<YMKPrimitiveData.MakeupColor> map = unit.getColors();
            pattern_guid_list += (TextUtils.isEmpty(pattern_guid_list) ? unit.getPatternId() : "^" + unit.getPatternId());

            int colorIndex = unit.getPaletteColorIndex();
            color_index_list += (TextUtils.isEmpty(color_index_list) ? colorIndex : "^" + colorIndex);
            String colorCode = colorIndex >= 0 && colorIndex < map.size() ? map.get(colorIndex).getColorCode() : "";
            colorCodeList.add(colorCode);

            String shimmerIntensity = colorIndex >= 0 && colorIndex < map.size() ? String.valueOf(map.get(colorIndex).getShimmerIntensity()) : "";
            shimmerIntensityList += (TextUtils.isEmpty(shimmerIntensityList) ? shimmerIntensity : "^" + shimmerIntensity);

            String strengthValue = colorIndex >= 0 && colorIndex < map.size() ? String.valueOf(map.get(colorIndex).getIntensity()) : "";
            strength += (TextUtils.isEmpty(strength) ? strengthValue : "^" + strengthValue);

            if(!patternMaskLook.hasColorChanges()
                    && palette.getSource() != YMKPrimitiveData.SourceType.CUSTOM) {
                if (palette.getSkuGUID() != null) {
                    bulkSKUGuidList += (TextUtils.isEmpty(bulkSKUGuidList) ? palette.getSkuGUID() : "^" + palette.getSkuGUID());
                    paletteItemGuidList += (TextUtils.isEmpty(paletteItemGuidList) ? palette.getPaletteGUID() : "^" + palette.getPaletteGUID());
                }

                paletteGuidList += (TextUtils.isEmpty(paletteGuidList) ? curPatternGuid : "^" + curPatternGuid);
            }
        }

        String[] colorCodes = new String[colorCodeList.size()];
        colorCodeList.toArray(colorCodes);

        event.eventFeature = eventFeature;
        // A single unit writes the palette, pattern, item and SKU values under singular keys,
        // while several units use the _list keys. Index, color, intensity and shimmer always use
        // list keys.
        if(maskUnits.size() == 1) {

            event.addPaletteGuid(paletteGuidList);
            event.addPatternGuid(pattern_guid_list);

            event.addItemGuid(paletteItemGuidList);
            event.addSkuGuid(bulkSKUGuidList);
        } else {
            event.addPaletteGuidList(paletteGuidList);
            event.addPatternGuidList(null,pattern_guid_list);

            event.addItemGuidList(null, paletteItemGuidList);
            event.addSkuGuidList(null, bulkSKUGuidList);
        }
        event.addPaletteIndexList(color_index_list);
        event.addPaletteColorList(joinTruncatedCodes("^", colorCodes));
        event.addIntensityList(strength);
        event.addShimmerIntensityList(shimmerIntensityList);
        event.addColorCount(String.valueOf(maskUnits.size()));

        String skuSetGuid = patternMaskLook.getSkuSetGuid();
        if (!TextUtils.isEmpty(skuSetGuid)) {
            event.setSkuSetGuid(skuSetGuid);
        }
    }

    private void addColorCode(String colorCode) {
        putParam(null, "_color_code", colorCode);
    }

    /**
     * A null payload returns before the feature is set.
     */
    private static void fillEarringsParams(YMKFeatures$EventFeature eventFeature, MakeupEditState.LookBase look, ApplyFeatureEvent event) {
        EarringsPayload payload = ((MakeupEditState.EarringsEffect)look).getPayload();
        if (payload == null) {
            return;
        }
        event.eventFeature = eventFeature;
        // Left patterns precede right ones in every list, e.g. left a and right b give "a^b".
        final List<EarringsPayload.Pattern> payloadPatterns = Lists.concat(payload.patternsLeft, payload.patternsRight);
        // Null GUIDs are written as "null", so each pattern keeps its slot in the list.
        final Joiner join = Joiner.on('^').useForNull("null");

        event.addPatternGuidList(null, FluentIterable.from(payloadPatterns)
                .transform(earring -> earring.patternGuid).join(join));
        // With a wearing style, SKU and item GUIDs come from the first pattern only; otherwise
        // every pattern contributes.
        if (!TextUtils.isEmpty(payload.wearingStyleGuid)) {
            event.addWearingStyleGuid(payload.wearingStyleGuid);
            EarringsPayload.Pattern pattern = FluentIterable.from(payloadPatterns).first().get();
            event.addSkuGuidList(null, pattern.skuGuid);
            event.addItemGuidList(null, pattern.skuItemGuid);
        } else {
            event.addSkuGuidList(null, FluentIterable.from(payloadPatterns)
                    .transform(earring -> earring.skuGuid).join(join));
            event.addItemGuidList(null, FluentIterable.from(payloadPatterns)
                    .transform(earring -> earring.skuItemGuid).join(join));
        }
    }

    private void addPaletteColorList(String paletteColorList) {
        putParam(null, "_palette_color_list", paletteColorList);
    }

    /**
     * Unlike blush, color codes are "^"-joined without truncation, and no color count or sku-set
     * GUID is written. The pattern list has one entry per unit.
     */
    private static void fillLipLinerParams(YMKFeatures$EventFeature eventFeature, MakeupEditState.LookBase look, ApplyFeatureEvent event) {
        MakeupEditState.PatternLook patternLook = (MakeupEditState.PatternLook)look;

        String curPatternGuid = patternLook.getPaletteId();
        YMKPrimitiveData.Palette palette = EffectTemplates.getPalette(curPatternGuid);
        if(palette == null) {
            return;
        }

        List<MakeupEditState.PatternLook.PatternUnit> units = patternLook.getUnits();


        String pattern_guid_list = "";
        String color_index_list = "";
        String color_codes = "";
        String bulkSKUGuidList = "";
        String paletteItemGuidList = "";
        String shimmerIntensityList = "";
        String paletteGuidList = "";
        String strength = "";
        for(int i = 0; i < units.size(); i++) {
            MakeupEditState.PatternLook.PatternUnit unit = units.get(i);
            List<YMKPrimitiveData.MakeupColor> map = unit.getColors();
            pattern_guid_list += (TextUtils.isEmpty(pattern_guid_list) ? unit.getPatternId() : "^" + unit.getPatternId());

            int colorIndex = unit.getPaletteColorIndex();
            color_index_list += (TextUtils.isEmpty(color_index_list) ? colorIndex : "^" + colorIndex);
            String colorCode = colorIndex >= 0 && colorIndex < map.size() ? map.get(colorIndex).getColorCode() : "";
            // Codes stay full length here, unlike the other features, which truncate through
            // joinTruncatedCodes.
            color_codes += (TextUtils.isEmpty(color_codes) ? colorCode : "^" + colorCode);

            String shimmerIntensity = colorIndex >= 0 && colorIndex < map.size() ? String.valueOf(map.get(colorIndex).getShimmerIntensity()) : "";
            shimmerIntensityList += (TextUtils.isEmpty(shimmerIntensityList) ? shimmerIntensity : "^" + shimmerIntensity);

            String strengthValue = colorIndex >= 0 && colorIndex < map.size() ? String.valueOf(map.get(colorIndex).getIntensity()) : "";
            strength += (TextUtils.isEmpty(strength) ? strengthValue : "^" + strengthValue);

            if(!patternLook.hasColorChanges()
                    && palette.getSource() != YMKPrimitiveData.SourceType.CUSTOM) {
                if (palette.getSkuGUID() != null) {
                    bulkSKUGuidList += (TextUtils.isEmpty(bulkSKUGuidList) ? palette.getSkuGUID() : "^" + palette.getSkuGUID());
                    paletteItemGuidList += (TextUtils.isEmpty(paletteItemGuidList) ? palette.getPaletteGUID() : "^" + palette.getPaletteGUID());
                }

                paletteGuidList += (TextUtils.isEmpty(paletteGuidList) ? curPatternGuid : "^" + curPatternGuid);
            }
        }

        event.eventFeature = eventFeature;
        event.addPaletteGuidList(paletteGuidList);
        event.addPatternGuidList(null, pattern_guid_list);
        event.addPaletteIndexList(color_index_list);
        event.addPaletteColorList(color_codes);

        event.addItemGuidList(null, paletteItemGuidList);
        event.addSkuGuidList(null, bulkSKUGuidList);
        event.addIntensityList(strength);
        event.addShimmerIntensityList(shimmerIntensityList);
    }

    private void addColorCount(String count) {
        putParam(null, "_color_count", count);
    }

    private void addPaletteGuid(String guid) {
        putParam(null, "_palette_guid", guid);
    }

    private void addPaletteGuidList(String guid_list) {
        putParam(null, "_palette_guid_list", guid_list);
    }

    private void addPaletteIndexList(String list) {
        putParam(null, "_palette_index_list", list);
    }

    private void addPatternGuid(String pattern_guid) {
        putParam(null, "_pattern_guid", pattern_guid);
    }

    private void addIntensityList(String intensity_list) {
        putParam(null, "_intensity_list", intensity_list);
    }

    private void addShimmerIntensityList(String shimmerIntensityList) {
        putParam(null, "_shimmer_intensity_list", shimmerIntensityList);
    }

    private void addTexture(String texture) {
        putParam(null, "_texture", texture);
    }

    private void addStyle(String style) {
        putParam(null, "_style", style);
    }

    private void addWearingStyleGuid(String wearingStyleGuid) {
        putParam(null, "_wearing_style_guid", wearingStyleGuid);
    }

    /**
     * Unprefixed schema version key, set by the protected constructor.
     */
    void putVersion() {
        ensureParams();

        mParams.put("ver", "7");
    }

    /**
     * Rebuilds user_select_feature from the live camera settings and replaces any earlier value.
     * Nothing is written when no effect is enabled.
     */
    public final void fillLiveSettings(final LiveSettingCtrl liveSettings, List<YMKPrimitiveData.Effect> effectList) {
        if (MoreCollections.isEmpty(liveSettings.getEnabledEffects())) {
            return;
        }

        MakeupEditState makeupEditState = LiveMakeupEditFactory.create(liveSettings);

        Set<String> userSelectFeatures = new HashSet<>();
        // With an explicit effect list, the sku-set flag comes from each effect itself rather than
        // from the live settings.
        if(effectList != null) {
            for (YMKPrimitiveData.Effect effect : effectList) {
                String buildName;
                {
                    // Only eyelashes and face contour get a look, whose SKU subtype may refine the
                    // name in buildApplyName.
                    MakeupEditState.LookBase look = null;
                    switch (effect.getEffectType()) {
                        case EYE_LASHES:
                            look = makeupEditState.getShading();
                            break;
                        case FACE_CONTOUR:
                            look = makeupEditState.getStrength();
                            break;
                    }
                    buildName = buildApplyName(effect.getEffectType(), look, effect.isSkuSet());
                }

                if (!buildName.isEmpty()) userSelectFeatures.add(buildName);
            }
        } else {
            for (BeautyMode effect : liveSettings.getEnabledEffects()) {
                String buildName;
                {
                    MakeupEditState.LookBase look = null;
                    switch (effect) {
                        case EYE_LASHES:
                            look = makeupEditState.getShading();
                            break;
                        case FACE_CONTOUR:
                            look = makeupEditState.getStrength();
                            break;
                    }
                    // Reshape modes never count as sets; other modes do when the live settings
                    // hold a sku-set id for them.
                    buildName = buildApplyName(effect, look, effect.isReshape() ? false : !TextUtils.isEmpty(liveSettings.getSkuSetId(effect)));
                }

                if(!TextUtils.isEmpty(buildName)) userSelectFeatures.add(buildName);
            }
        }

        // The HashSet merges duplicate names, e.g. several nose modes give one reshape_nose, but
        // leaves the joined order unspecified.
        mParams.put("user_select_feature", String.join("^", userSelectFeatures));
    }

    public final void setEventFeature(YMKFeatures$EventFeature eventFeature) {
        this.eventFeature = eventFeature;
    }
    /**
     * Unprefixed key, written directly to the map without putParam's empty check.
     */
    public final void setLookGuid(String guid) {
        mParams.put("look_guid", guid);
    }
    /**
     * Each mode must be a reshape mode; any other mode throws IllegalStateException. Mode names
     * are de-duplicated and "^"-joined into reshape_use in unspecified order.
     */
    public final void fillReshapeParams(List<BeautyMode> beautyModeList) {
        if(MoreCollections.isEmpty(beautyModeList)) {
            return;
        }

        fillUserSelectFeatures(beautyModeList, null, Collections.singletonList(false));

        Map<String, String> params = mParams;
        HashSet<String> reshapeUse = new HashSet<>();
        for (BeautyMode beautyMode : beautyModeList) {
            String reshapeMode;
            switch (beautyMode) {
                case FACE_RESHAPE:
                    reshapeMode = "faceshape_overall";
                    break;
                case FACE_RESHAPE_LEFT:
                    reshapeMode = "faceshape_left";
                    break;
                case FACE_RESHAPE_RIGHT:
                    reshapeMode = "faceshape_right";
                    break;
                case CHIN_RESHAPE:
                    reshapeMode = "chinshape_overall";
                    break;
                case CHIN_RESHAPE_LEFT:
                    reshapeMode = "chinshape_left";
                    break;
                case CHIN_RESHAPE_RIGHT:
                    reshapeMode = "chinshape_right";
                    break;
                case CHIN_LENGTH:
                    reshapeMode = "chinlength";
                    break;
                case FACE_WIDTH:
                    reshapeMode = "facewidth";
                    break;
                case FACE_CHEEKBONE:
                    reshapeMode = "cheekbone";
                    break;
                case FACE_JAW:
                    reshapeMode = "jaw";
                    break;
                case NOSE_SIZE:
                    reshapeMode = "nosesize";
                    break;
                case NOSE_LENGTH:
                    reshapeMode = "noselift";
                    break;
                case NOSE_BRIDGE:
                    reshapeMode = "nosebridge";
                    break;
                case NOSE_TIP:
                    reshapeMode = "nosetip";
                    break;
                case NOSE_WING:
                    reshapeMode = "nosewing";
                    break;
                case NOSE_WIDTH:
                    reshapeMode = "nosewidth";
                    break;
                case EYE_SIZE:
                    reshapeMode = "eyesize_overall";
                    break;
                case EYE_SIZE_LEFT:
                    reshapeMode = "eyesize_left";
                    break;
                case EYE_SIZE_RIGHT:
                    reshapeMode = "eyesize_right";
                    break;
                case EYE_WIDTH:
                    reshapeMode = "eyewidth";
                    break;
                case EYE_HEIGHT:
                    reshapeMode = "eyeheight";
                    break;
                case EYE_DISTANCE:
                    reshapeMode = "eyedistance";
                    break;
                case EYE_SLANT:
                    reshapeMode = "eyeangle";
                    break;
                case LIP_SIZE:
                    reshapeMode = "lipsize";
                    break;
                case LIP_WIDTH:
                    reshapeMode = "lipwidth";
                    break;
                case LIP_HEIGHT:
                    reshapeMode = "lipheight_overall";
                    break;
                case LIP_HEIGHT_UPPER:
                    reshapeMode = "lipheight_upper";
                    break;
                case LIP_HEIGHT_LOWER:
                    reshapeMode = "lipheight_lower";
                    break;
                case LIP_PEAK:
                    reshapeMode = "lippeak";
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + beautyMode);
            }
            reshapeUse.add(reshapeMode);
        }

        params.put("reshape_use", String.join("^", new ArrayList<>(reshapeUse)));
    }

    public final void fillUserSelectFeatures(List<BeautyMode> beautyModeList, List<? extends MakeupEditState.LookBase> looks, List<Boolean> isSkuSetList) {
        // Requires one sku-set flag per mode. An empty mode list or a size mismatch writes
        // nothing.
        if (MoreCollections.isEmpty(beautyModeList) || beautyModeList.size() != isSkuSetList.size()) {
            return;
        }

        Set<String> userSelectFeatures = new HashSet<>();
        for(int i = 0; i < beautyModeList.size(); i++) {
            MakeupEditState.LookBase look = null;
            // Looks are matched by index. NAIL never gets a look, and modes past the end of the
            // look list get null.
            if(looks != null && looks.size() > i && beautyModeList.get(i) != BeautyMode.NAIL) {
                look = looks.get(i);
            }

            String buildName = buildApplyName(beautyModeList.get(i), look,
                    isSkuSetList.get(i)
            );
            // Empty names are dropped and duplicates merged before user_select_feature is
            // replaced.
            if(!TextUtils.isEmpty(buildName)) {
                userSelectFeatures.add(buildName);
            }
        }
        mParams.put("user_select_feature", String.join("^", userSelectFeatures));
    }

    /**
     * Creates the map lazily; putParam and putVersion call it before writing.
     */
    final void ensureParams() {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
    }
    /**
     * Uses the same suffix as addSkusetGuid, but always under the event's feature.
     */
    public final void setSkuSetGuid(String guid) {
        putParam(null, "_skuset_guid", guid);
    }

    /**
     * Hands the accumulated map to BaseEvent via setParams and returns this for chaining, so call
     * it after the fill methods.
     */
    public final ApplyFeatureEvent build() {
        setParams(mParams);
        return this;
    }

    /**
     * Callers pass String.valueOf of a float strength, e.g. 55f is written as "55.0".
     */
    public final void setIntensity(String intensity) {
        putParam(null, "_intensity", intensity);
    }
}
