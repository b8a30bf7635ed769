package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.PerfectEffect;
import com.renvivel.perfectlib.RingPosition;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.TemplateConsts;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuData;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuItemDao;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSet;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetDao;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetItem;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetItemDao;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPatternDao;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetWearingStyle;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetWearingStyleDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetResponse;
import com.renvivel.perfectlib.ph.utility.EffectItem;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.google.common.base.Optional;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * The template tables' lookups and updates.
 */
public final class EffectTemplates {
    /** Where the effects of a look are loaded. */
    static final Scheduler scheduler = Schedulers.single();

    private EffectTemplates() {
    }

    /**
     * The effects of a stored look, in list order.
     */
    public static List<YMKPrimitiveData.Effect> getEffects(YMKPrimitiveData.Look look) {
        return TemplateUtils.queryEffects("PresetGUID=?", look.getId());
    }

    public static YMKPrimitiveData.Palette getPalette(String paletteGuid) {
        return TemplateUtils.getPalette(paletteGuid);
    }

    public static YMKPrimitiveData.Palette queryPalette(String paletteGuid) {
        return TemplateUtils.getPalette(paletteGuid);
    }

    /**
     * The colours of a palette, in stored order; no palette has none.
     */
    public static List<YMKPrimitiveData.MakeupColor> getPaletteColors(YMKPrimitiveData.Palette palette) {
        return palette == null ? new ArrayList<YMKPrimitiveData.MakeupColor>() : TemplateUtils.queryColors(palette.getColorSetGUID());
    }

    public static List<YMKPrimitiveData.MakeupColor> getColors(YMKPrimitiveData.Palette palette) {
        return getPaletteColors(palette);
    }

    public static List<YMKPrimitiveData.MakeupColor> getMakeupColors(YMKPrimitiveData.Palette palette) {
        return getPaletteColors(palette);
    }

    public static List<YMKPrimitiveData.MakeupColor> toMakeupColors(YMKPrimitiveData.Palette palette) {
        return getPaletteColors(palette);
    }

    public static Single<List<YMKPrimitiveData.MakeupColor>> loadPaletteColors(final YMKPrimitiveData.Palette palette) {
        return Single.fromCallable(() -> getPaletteColors(palette));
    }

    /**
     * The masks of a stored pattern, in mask order.
     */
    public static List<YMKPrimitiveData.Mask> getMasks(String patternGuid) {
        return TemplateUtils.getPatternMasks(patternGuid);
    }

    public static List<YMKPrimitiveData.Mask> getTemplateMasks(String patternGuid) {
        return TemplateUtils.getPatternMasks(patternGuid);
    }

    /**
     * A jewelry look's ring: the pattern's SKU item with its first mask's 3-D object and how it
     * sits (the finger and distance ratios the mask gives).
     */
    public static EffectItem createRingItem(YMKPrimitiveData.Effect effect, String patternGuid, String lookGuid) {
        final YMKPrimitiveData.Mask mask = getMasks(patternGuid).get(0);
        return lookItem(PerfectEffect.RING, patternGuid, lookGuid)
                .setObbPath(mask.getObbPath())
                .setObjectDistanceRatioBack(TemplateConsts.atof(mask.getObjectDistanceRatioBack(), 0.0F))
                .setObjectDistanceRatioPalm(TemplateConsts.atof(mask.getObjectDistanceRatioPalm(), 0.0F))
                .setAdaptiveRotate(Boolean.parseBoolean(mask.getAdaptiveRotate()))
                .setRingPosition(RingPosition.of(mask.getPositionName()))
                .build();
    }

    /**
     * A jewelry look's bracelet or watch (the effect's mode): the pattern's SKU item with its first
     * mask's 3-D object, distance ratio and rigidity.
     */
    public static EffectItem createWristItem(YMKPrimitiveData.Effect effect, String patternGuid, String lookGuid) {
        final YMKPrimitiveData.Mask mask = getMasks(patternGuid).get(0);
        final PerfectEffect perfectEffect = effect.getEffectType() == BeautyMode.WATCH ? PerfectEffect.WATCH : PerfectEffect.BRACELET;
        return lookItem(perfectEffect, patternGuid, lookGuid)
                .setObbPath(mask.getObbPath())
                .setObjectDistanceRatio(TemplateConsts.atof(mask.getObjectDistanceRatio(), 0.0F))
                .setRigidBody(mask.isRigidBody())
                .build();
    }

    /** The item of a look's pattern: the product is the pattern's SKU, the item the pattern. */
    private static EffectItem.Builder lookItem(PerfectEffect effect, String patternGuid, String lookGuid) {
        final YMKPrimitiveData.Pattern pattern = TemplateUtils.getPattern(patternGuid);
        return EffectItem.builder(effect, pattern == null ? "" : pattern.getSkuGuid(), patternGuid).setLookGuid(lookGuid);
    }

    /**
     * Gives the live camera the masks of an effect's pattern.
     */
    public static void prepareMakeupCamEffectData(LiveSettingCtrl ctrl, BeautyMode mode, String patternGuid) {
        ctrl.putMasks(patternGuid, TemplateUtils.getPatternMasks(patternGuid));
    }

    /**
     * Keeps, for the mode, the SKU the effect's template comes from: an accessory's pattern's, any
     * other mode's palette's (the GUID given). Nothing is kept for a template not stored.
     */
    public static void prepareMakeupCamSkuData(LiveSettingCtrl ctrl, BeautyMode mode, String guid) {
        final String skuGuid;
        if (SkuTemplateUtils.isAccessoryMode(mode)) {
            final YMKPrimitiveData.Pattern pattern = TemplateUtils.getPattern(guid);
            skuGuid = pattern == null ? null : pattern.getSkuGuid();
        } else {
            final YMKPrimitiveData.Palette palette = TemplateUtils.getPalette(guid);
            skuGuid = palette == null ? null : palette.getSkuGUID();
        }
        if (skuGuid != null) {
            ctrl.setSkuSetId(mode, skuGuid);
        }
    }

    /**
     * The same for a sub type of the mode (the face contour's highlight or contour), by its
     * palette, kept under the sub type.
     */
    public static void prepareMakeupCamSkuSubTypeData(LiveSettingCtrl ctrl, BeautyMode mode, String paletteGuid, ItemSubType subType) {
        final YMKPrimitiveData.Palette palette = TemplateUtils.getPalette(paletteGuid);
        if (palette != null) {
            ctrl.setSkuSetId(subType, palette.getSkuGUID());
        }
    }

    /**
     * The value of a key of the JSON object; null for a missing key.
     */
    public static Object lookupJsonKey(JSONObject json, String key) {
        return json.opt(key);
    }

    /**
     * The SKU sets as the server gives them, kept in the SkuSet and SkuSetItem tables.
     */
    public static final class TemplateSkuSetLookup {
        private TemplateSkuSetLookup() {
        }

        public static Optional<SkuSet> getSkuSet(String skuSetId) {
            return SkuSetDao.getBySkuSetId(YMKDatabase.getReadableDatabase(), skuSetId);
        }

        /** The stored SKU sets of the IDs (those kept; the others are left out). */
        public static Single<List<SkuSet>> querySkuSets(final List<String> skuSetIds) {
            return Single.fromCallable(() -> SkuSetDao.getBySkuSetIds(YMKDatabase.getReadableDatabase(), skuSetIds));
        }

        /** The items (SKUs and accessories) of the stored SKU set. */
        public static List<SkuSetItem> getItems(String skuSetId) {
            return new ArrayList<>(SkuSetItemDao.getBySkuSetId(YMKDatabase.getReadableDatabase(), skuSetId));
        }

        public static List<SkuSetWearingStyle> getWearingStyles(String skuSetId) {
            return SkuSetWearingStyleDao.getBySkuSetId(YMKDatabase.getReadableDatabase(), skuSetId);
        }

        public static List<SkuSetSupportedPattern> getSupportedPatterns(String skuSetId) {
            return SkuSetSupportedPatternDao.getBySkuSetId(YMKDatabase.getReadableDatabase(), skuSetId);
        }

        /**
         * A face makeup set's groups: each supported pattern (keyed by its "<set>_sp_NN" GUID) with
         * the items its colour references name (the palette is the SKU item; its SKU is the one
         * storing it; a palette no stored SKU holds is left out).
         */
        public static List<Pair<String, List<Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference>>>> getSupportedPatternGroups(
                String skuSetId) {
            final List<Pair<String, List<Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference>>>> groups = new ArrayList<>();
            for (SkuSetSupportedPattern pattern : getSupportedPatterns(skuSetId)) {
                final List<Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference>> items = new ArrayList<>();
                for (SkuSetSupportedPattern.ColorReference reference : pattern.colorReferences) {
                    final Optional<SkuData> item = SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), reference.paletteGuid);
                    if (item.isPresent()) {
                        items.add(Pair.create(itemOf(skuSetId, item.get().getSkuGuid(), reference.paletteGuid), reference));
                    }
                }
                groups.add(Pair.create(pattern.supportedPatternGuid, items));
            }
            return groups;
        }

        /** A lipstick set's groups: each wearing style (keyed by its "<set>_ws_NN" GUID) with the items its colours name. */
        public static List<Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference>>>> getWearingColorGroups(
                String skuSetId) {
            final List<Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference>>>> groups = new ArrayList<>();
            for (SkuSetWearingStyle style : getWearingStyles(skuSetId)) {
                final List<Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference>> items = new ArrayList<>();
                for (SkuSetWearingStyle.WearingColorReference reference : style.colorReferences) {
                    items.add(Pair.create(itemOf(skuSetId, reference.skuGuid, reference.itemGuid), reference));
                }
                groups.add(Pair.create(style.wearingStyleGuid, items));
            }
            return groups;
        }

        /** A jewelry set's groups: each wearing style with the items its patterns name. */
        public static List<Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.PatternItem>>>> getPatternItemGroups(String skuSetId) {
            final List<Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.PatternItem>>>> groups = new ArrayList<>();
            for (SkuSetWearingStyle style : getWearingStyles(skuSetId)) {
                final List<Pair<SkuSetItem, SkuSetWearingStyle.PatternItem>> items = new ArrayList<>();
                for (SkuSetWearingStyle.PatternItem pattern : style.patterns) {
                    items.add(Pair.create(itemOf(skuSetId, pattern.skuGuid, pattern.itemGuid), pattern));
                }
                groups.add(Pair.create(style.wearingStyleGuid, items));
            }
            return groups;
        }

        public static List<Pair<String, List<Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference>>>> getFaceMakeupItems(String skuSetId) {
            return getSupportedPatternGroups(skuSetId);
        }

        public static List<Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference>>>> getLipstickItems(String skuSetId) {
            return getWearingColorGroups(skuSetId);
        }

        public static List<Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.PatternItem>>>> getAccessoryItems(String skuSetId) {
            return getPatternItemGroups(skuSetId);
        }

        private static SkuSetItem itemOf(String skuSetId, String skuGuid, String itemGuid) {
            return new SkuSetItem.SkuSetItemBuilder(skuSetId).setSkuGuid(skuGuid).setItemGuid(itemGuid).build();
        }

        /**
         * Stores the SKU sets (each set's row, its related SKUs and accessories as its items) in one
         * transaction; with removeOtherIDs, the stored sets the list does not name are removed.
         */
        public static Completable insertSkuSets(final List<SkuSetResponse.SkuSetInfo> skuSets, final boolean removeOtherIDs) {
            return Completable.fromAction(() -> {
                final SQLiteDatabase db = YMKDatabase.getWritableDatabase();
                DBUtility.runInTransaction(db, DatabaseWriteTask.of(db, skuSets, removeOtherIDs));
            });
        }

        /**
         * Writes the SKU sets and their items; with replace, the stored sets the list does not name
         * are removed.
         */
        static void writeAll(SQLiteDatabase db, Iterable skuSets, boolean replace) {
            final Set<String> ids = new HashSet<>();
            for (Object item : skuSets) {
                final SkuSetResponse.SkuSetInfo info = (SkuSetResponse.SkuSetInfo) item;
                ids.add(info.skuSetId);
                SkuSetDao.insertOrReplace(db, new SkuSet.SkuSetBuilder(info.skuSetId).setType(info.type)
                        .setVendor("").setCustomerId("").setMakeupVersion(String.valueOf(TemplateUtils.MAKEUP_VERSION)).build());
                SkuSetItemDao.deleteBySkuSetId(db, info.skuSetId);
                for (SkuSetResponse.RelatedSku sku : info.getRelatedSkus()) {
                    SkuSetItemDao.insert(db, new SkuSetItem.SkuSetItemBuilder(info.skuSetId).setSkuGuid(sku.skuGuid).setItemGuid("").build());
                }
                for (SkuSetResponse.Accessory accessory : info.getAccessories()) {
                    SkuSetItemDao.insert(db, new SkuSetItem.SkuSetItemBuilder(info.skuSetId).setSkuGuid(accessory.skuGuid)
                            .setItemGuid(accessory.itemGuid).build());
                }
            }
            if (replace) {
                for (String stored : SkuSetDao.getSkuSetIdToUpdateInfoMap(db).keySet()) {
                    if (!ids.contains(stored)) {
                        Log.d("EffectTemplates", "[insertSkuSets] remove skuSetId=" + stored);
                        SkuSetDao.deleteById(db, stored);
                        SkuSetItemDao.deleteBySkuSetId(db, stored);
                        SkuSetSupportedPatternDao.deleteBySkuSetId(db, stored);
                        SkuSetWearingStyleDao.deleteBySkuSetId(db, stored);
                    }
                }
            }
        }
    }
}
