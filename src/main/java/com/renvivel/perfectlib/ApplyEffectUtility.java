/*
 * Turns virtual try-on settings into concrete makeup data, and downloads SKUs, SKU sets and looks
 * under a chosen cache strategy. buildApplySkuInfo resolves a VtoSetting and its Sku against the
 * local database into an ApplySkuInfo holding palette and pattern GUIDs, colors and intensities.
 * The fill*Parameters methods copy palette, pattern and intensity data into an ApplyEffectCtrl
 * payload builder. The download side chains RxJava Singles that query metadata, download
 * components, write to the database and return the stored record. Background subscriptions are
 * handed to SkuHandler or LookHandler, which must exist at that moment. Several methods assert a
 * worker thread and read the database synchronously, so callers must run them off the main thread.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.guava.predicate.StringPredicates;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.exceptions.LookNotFoundException;
import com.renvivel.perfectlib.exceptions.LookNotSupportedException;
import com.renvivel.perfectlib.exceptions.SkuAndShadeIdMappingFailedException;
import com.renvivel.perfectlib.exceptions.SkuNotFoundException;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.hc.database.ymk.DatabaseOpenHelper;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.BlushPayload;
import com.renvivel.perfectlib.makeupcam.camera.EyeShadowLinerPayload;
import com.renvivel.perfectlib.makeupcam.camera.FaceContourPayload;
import com.renvivel.perfectlib.makeupcam.camera.FaceContourSettingHelper;
import com.renvivel.perfectlib.makeupcam.camera.LipLinerPayload;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.TemplateConsts;
import com.renvivel.perfectlib.makeupcam.template.TemplateWorkarounds;
import com.renvivel.perfectlib.ph.camera.panel.LookDownloadHelper;
import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import com.renvivel.perfectlib.ph.database.mcsdk.SkuAndShadeIdMappingDatabase;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyForCacheFirstThenUpdateDao;
import com.renvivel.perfectlib.ph.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteData;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.TextureInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPalette;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuData;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuItemDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSet;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetItem;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetWearingStyle;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.FunStickerFiles;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuInfo;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuProductResponse;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuManager;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ph.template.PatternItem;
import com.renvivel.perfectlib.ph.template.SkuTemplateUtils;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.perfectlib.ph.unit.sku.SkuUnit;
import com.renvivel.perfectlib.ph.utility.EffectItem;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.perfectlib.ymk.utility.FileDownloader;
import com.google.common.base.Joiner;
import com.google.common.base.Optional;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.Uninterruptibles;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApplyEffectUtility {
    private static final String TAG = "ApplyEffectUtility";

    /**
     * Package-visible immutable set of the two modes SKIN_SMOOTHER and TEETH_WHITENER.
     * ImmutableSet.copyOf builds it once from a fixed list, so the set cannot be changed
     * afterwards.
     */
    static final Set smootherAndWhitenerModes =
            ImmutableSet.copyOf(Arrays.asList(BeautyMode.SKIN_SMOOTHER, BeautyMode.TEETH_WHITENER));

    /**
     * Progress callback wrapper that does not call its delegate on the reporting thread. Each call
     * is handed to PfCommons.post instead. The percentage is captured by value in the lambda, so a
     * later update cannot change the value an earlier queued post delivers.
     */
    static final class ProgressCallbackMainThreadWrapper implements ProgressCallback {
        /**
         * Shared do-nothing callback. wrapOnMainThread returns it for a null argument and never
         * wraps it, so callers can report progress without null checks and without posting empty
         * work.
         */
        static final ProgressCallback NO_OP_CALLBACK = percentage -> {
        };

        final ProgressCallback delegate;

        ProgressCallbackMainThreadWrapper(ProgressCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void onProgressChange(double percentage) {
            PfCommons.post(() -> delegate.onProgressChange(percentage));
        }
    }

    /**
     * Normalizes any callback into one that is safe to call without checks. Null becomes
     * NO_OP_CALLBACK. NO_OP_CALLBACK and existing wrappers are returned unchanged, so wrapping
     * twice never posts each update twice. Any other callback gets one new wrapper.
     */
    static ProgressCallback wrapOnMainThread(ProgressCallback progressCallback) {
        if (progressCallback != null) {
            if (progressCallback == ProgressCallbackMainThreadWrapper.NO_OP_CALLBACK) {
                return progressCallback;
            }
            if (progressCallback instanceof ProgressCallbackMainThreadWrapper) {
                return progressCallback;
            }
            return new ProgressCallbackMainThreadWrapper(progressCallback);
        }
        return ProgressCallbackMainThreadWrapper.NO_OP_CALLBACK;
    }

    /**
     * Immutable result of buildApplySkuInfo: the resolved product, palette, pattern and
     * sub-palette GUIDs, the colors with their intensities, and a radius intensity. The SKU-set
     * constructor leaves every single-SKU GUID empty and the radius at 0. The single-SKU
     * constructor leaves skuSetGuid empty.
     */
    public static class ApplySkuInfo {

        private final List pendingDisposables = Collections.synchronizedList(new ArrayList<>());
        private final Sku sku;
        private final BeautyMode beautyMode;
        private final String skuSetGuid;
        private final String productGuid;
        private final String paletteGuid;
        private final String patternGuid;
        /**
         * In the palette/pattern path of buildApplySkuInfo the two final GUIDs are ordered by
         * accessory mode. Non-accessory modes get finalSkuItemGuid = palette and finalSubItemGuid
         * = pattern. Accessory modes get the reverse. In the sub-palette path they are the palette
         * and the color-index key.
         */
        private final String finalSkuItemGuid;
        private final String finalSubItemGuid;
        private final String subPatternGuid;
        private final List colors;
        /**
         * Only the palette/pattern path of buildApplySkuInfo fills this from the pattern-palette
         * data or its default. The SKU-set and sub-palette paths always store 0.
         */
        private final int radiusIntensity;

        private ApplySkuInfo(Sku sku, BeautyMode beautyMode, String skuSetGuid, String productGuid,
                String paletteGuid, String patternGuid, String finalSkuItemGuid, String finalSubItemGuid,
                String subPatternGuid, List colors, int radiusIntensity) {
            this.sku = sku;
            this.beautyMode = beautyMode;
            this.skuSetGuid = skuSetGuid;
            this.productGuid = productGuid;
            this.paletteGuid = paletteGuid;
            this.patternGuid = patternGuid;
            this.finalSkuItemGuid = finalSkuItemGuid;
            this.finalSubItemGuid = finalSubItemGuid;
            this.subPatternGuid = subPatternGuid;
            this.colors = colors;
            this.radiusIntensity = radiusIntensity;
        }

        /**
         * Single-SKU form. skuSetGuid is set to "", so getSkuSetGuid returns an empty string for
         * every non-set result.
         */
        ApplySkuInfo(Sku sku, BeautyMode beautyMode, String productGuid, String paletteGuid, String patternGuid,
                String finalSkuItemGuid, String finalSubItemGuid, String subPatternGuid, List colors,
                int radiusIntensity) {
            this(sku, beautyMode, "", productGuid, paletteGuid, patternGuid, finalSkuItemGuid, finalSubItemGuid,
                    subPatternGuid, colors, radiusIntensity);
        }

        /**
         * SKU-set form. Only the set GUID and colors carry data. All other GUIDs are "" and the
         * radius intensity is 0.
         */
        ApplySkuInfo(Sku sku, BeautyMode beautyMode, String skuSetGuid, List colors) {
            this(sku, beautyMode, skuSetGuid, "", "", "", "", "", "", colors, 0);
        }

        public final BeautyMode getBeautyMode() {
            return beautyMode;
        }

        public final String getSkuSetGuid() {
            return skuSetGuid;
        }

        public final String getPaletteGuid() {
            return paletteGuid;
        }

        public final String getPatternGuid() {
            return patternGuid;
        }

        public final String getFinalSkuItemGuid() {
            return finalSkuItemGuid;
        }

        public final String getFinalSubItemGuid() {
            return finalSubItemGuid;
        }

        public final List getColors() {
            return colors;
        }

        public final String getProductGuid() {
            return productGuid;
        }

        public final int getRadiusIntensity() {
            return radiusIntensity;
        }
    }

    /**
     * Resolves which palette, pattern and colors to render for one setting, along one of three
     * paths. A valid SKU-set id takes colors from the set definition. Pattern-based modes resolve
     * a palette, a color-index key and a pattern. All other modes resolve a palette and a pattern
     * and read intensities from the database. Missing IDs are filled with the first usable
     * database entry. When still unusable, or when the SKU is not in SkuHandler's product mask
     * set, it throws IllegalArgumentException.
     */
    static ApplySkuInfo buildApplySkuInfo(VtoSetting setting, Sku sku) {
        final String skuSetGuid = setting.skuSetGuid;
        final String skuGuid = setting.productGuid;
        final String skuItemGuid = setting.skuGuid;
        final BeautyMode mode = BeautyMode.valueOfSkuFeatureType(sku.getType());
        String subItemGuid;
        // The caller's paletteGuid fills the sub-item slot for accessory and pattern-based modes,
        // and patternGuid fills it for all others. For example, a pattern-based mode with
        // paletteGuid "p_0_2" gets subItemGuid "p_0_2".
        if (SkuTemplateUtils.isAccessoryMode(mode) || SubItemInfo.isPatternBased(mode)) {
            subItemGuid = setting.paletteGuid;
        } else {
            subItemGuid = setting.patternGuid;
        }

        final BeautyMode beautyMode = BeautyMode.valueOfSkuFeatureType(sku.getType());
        final String subSubItemGuid;
        // A pattern GUID is carried separately only for non-accessory pattern-based modes.
        // Elsewhere the sub-sub-item starts empty, which the EYEWEAR_3D branch below relies on to
        // know it found nothing from the caller.
        if (SkuTemplateUtils.isAccessoryMode(beautyMode) || !SubItemInfo.isPatternBased(beautyMode)) {
            subSubItemGuid = "";
        } else {
            subSubItemGuid = setting.patternGuid;
        }
        // No caller intensities are passed in, so every later intensity comes from the set
        // definition, the pattern-palette rows or the mode's default.
        final List<Integer> intensities = Collections.emptyList();

        // The thread check comes before the database reads that follow. Everything below queries
        // SQLite synchronously.
        Threads.assertWorkerThread();
        final BeautyMode beautyMode2 = SkuTemplateUtils.getBeautyMode(sku.getType());
        final ItemSubType itemSubType = ItemSubType.of(beautyMode2, sku.getSubType());

        // ============== Generate apply sku info for sku set types ================
        if (SkuSetUnit.isValidSkuSetId(skuSetGuid)) {
            Log.d(TAG, "[generateApplySkuInfoForSkuSetInternal] Use sku set. beautyMode=" + beautyMode2 + ", skuSetGuid=" + skuSetGuid);
            // Set colors come from the matched supported pattern or wearing style. updateColors
            // then receives an empty override list and the mode's default intensity.
            final List<YMKPrimitiveData.MakeupColor> colors = getSkuSetColors(beautyMode2, skuSetGuid);
            TemplateWorkarounds.updateColors(colors, intensities, LiveSettingCtrl.getDefaultIntensity(beautyMode2));
            return new ApplySkuInfo(sku, beautyMode2, skuSetGuid, colors);
        }

        // ============= Generate apply sub-palette sku info for sub-palette types =============
        final int defaultIntensity = LiveSettingCtrl.getDefaultIntensity(beautyMode2);
        // Sub-palette path. It needs three IDs: a palette (resultSkuItemGuid), a color-index key
        // such as "pal_0_2" (subItemGuid) and a pattern (resultSubSubItemGuid). Each one the
        // caller left out is looked up from the ones it gave.
        if (SubItemInfo.isPatternBased(beautyMode2)) {
            Log.d(TAG, "[generateSubPaletteApplySkuInfo] Input sku parameters. Try to find first item."
                    + " beautyMode=" + beautyMode2
                    + ", skuGuid=" + skuGuid
                    + ", skuItemGuid=" + skuItemGuid
                    + ", subItemGuid=" + subItemGuid
                    + ", subSubItemGuid=" + subSubItemGuid
                    + ", patternGuid=" + subSubItemGuid
                    + ", paletteGuid=" + skuItemGuid
                    + ", intensities" + intensities
            );
            String resultSkuItemGuid = skuItemGuid;
            String resultSubSubItemGuid = subSubItemGuid;
            // With no SKU item from the caller, the product's first item GUID becomes the palette.
            // An empty product leaves "" and the check below throws.
            if (TextUtils.isEmpty(resultSkuItemGuid)) {
                resultSkuItemGuid = getFirstProductItemGuid(sku);
            }

            if (!TextUtils.isEmpty(resultSkuItemGuid)) {
                List<PatternPalette> patternPalettes = null;
                // The color-index key is derived only when the caller gave none. With no pattern
                // either, the first pattern-palette row of the palette is used. With a pattern,
                // the row for that palette and pattern is used. Either way the row's index string,
                // for example "0,2", becomes "pal_0_2".
                if (TextUtils.isEmpty(subItemGuid)) {
                    if (TextUtils.isEmpty(subSubItemGuid)) {
                        patternPalettes = PatternPaletteInfoDao.getByPaletteId(
                                YMKDatabase.getReadableDatabase(), resultSkuItemGuid, "1");
                        if (!MoreCollections.isEmpty(patternPalettes)) {
                            subItemGuid = buildColorIndexKeyFromString(resultSkuItemGuid, patternPalettes.get(0).getPaletteColorIndex());
                        }
                    } else {
                        final PatternPalette patternPalette = PatternPaletteInfoDao.findByPaletteAndPattern(
                                YMKDatabase.getReadableDatabase(), resultSkuItemGuid, subSubItemGuid).orNull();
                        if (patternPalette != null) {
                            subItemGuid = buildColorIndexKeyFromString(resultSkuItemGuid, patternPalette.getPaletteColorIndex());
                        }
                    }
                }

                // When the pattern is still unknown but a key exists, the pattern comes from the
                // first matching row. Rows already read in the first branch are reused. Otherwise
                // formatSubPaletteIndexes turns "pal_0_2" into "0, 2" for the color-index query.
                if (TextUtils.isEmpty(subSubItemGuid) && !TextUtils.isEmpty(subItemGuid)) {
                    if (patternPalettes == null) {
                        final String colors = formatSubPaletteIndexes(resultSkuItemGuid, subItemGuid);
                        patternPalettes = PatternPaletteInfoDao.getByPaletteIdAndColorIndex(
                                YMKDatabase.getReadableDatabase(), resultSkuItemGuid, colors, "1");
                    }
                    if (!MoreCollections.isEmpty(patternPalettes)) {
                        resultSubSubItemGuid = patternPalettes.get(0).getPatternGUID();
                    }
                }
            }

            // All three IDs must be non-empty here. For example, a palette with no pattern-palette
            // rows leaves subItemGuid empty and lands in this throw.
            if (TextUtils.isEmpty(resultSkuItemGuid)
                    || TextUtils.isEmpty(subItemGuid)
                    || TextUtils.isEmpty(resultSubSubItemGuid)) {
                throw new IllegalArgumentException("[generateSubPaletteApplySkuInfo] Fallback sku parameters. No item can be applied."
                        + " beautyMode=" + beautyMode2
                        + ", skuGuid=" + skuGuid
                        + ", skuItemGuid=" + skuItemGuid
                        + ", subItemGuid=" + subItemGuid
                        + ", subSubItemGuid=" + subSubItemGuid
                        + ", patternGuid=" + resultSubSubItemGuid
                        + ", paletteGuid=" + resultSkuItemGuid);
            }
            // Colors come from the palette. Per-color intensities are taken from the
            // pattern-palette row selected by the key's indexes, with defaultIntensity for
            // anything missing.
            final List<YMKPrimitiveData.MakeupColor> colors = buildSubPaletteColors(
                    resultSubSubItemGuid, resultSkuItemGuid, subItemGuid, intensities, defaultIntensity);
            // Argument order: productGuid = skuGuid, paletteGuid = palette, patternGuid = pattern,
            // finalSkuItemGuid = palette, finalSubItemGuid = color-index key, subPatternGuid =
            // pattern, radius 0.
            return new ApplySkuInfo(sku, beautyMode2, skuGuid, resultSkuItemGuid, resultSubSubItemGuid,
                    resultSkuItemGuid, subItemGuid, resultSubSubItemGuid, colors, 0);
        }

        // Palette/pattern path. SkuTemplateUtils assigns skuItemGuid and subItemGuid to two roles
        // by SKU type. Below, resultSkuItemGuid is used as the palette (see getPalette) and
        // resultSubItemGuid as the pattern.
        String resultSkuItemGuid = SkuTemplateUtils.selectForModeInverse(sku.getType(), skuItemGuid, subItemGuid);
        String resultSubItemGuid = SkuTemplateUtils.selectForMode(sku.getType(), skuItemGuid, subItemGuid);
        boolean isAccessoryMode = SkuTemplateUtils.isAccessoryMode(beautyMode2);
        String resultSubSubItemGuid = null;
        // 3D eyewear carries its own pattern on the item row. An empty value becomes null so the
        // later null tests treat it as absent. Guava's Optional.get throws IllegalStateException
        // when the item is not in the database.
        if (itemSubType == ItemSubType.EYEWEAR_3D) {
            resultSubSubItemGuid = (SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), skuItemGuid)
                    .get()).getEyewear3dPatternGuid();
            if (TextUtils.isEmpty(resultSubSubItemGuid)) {
                resultSubSubItemGuid = null;
            }
        }
        // For necklaces, the item row's necklace pattern always replaces the pattern chosen above,
        // with no fallback when the row lacks one.
        if (beautyMode2 == BeautyMode.NECKLACE) {
            resultSubItemGuid = (SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), skuItemGuid)
                    .get()).getNecklacePatternGuid();
        }
        // When present, the 3D eyewear pattern is validated in place of the ordinary pattern. The
        // palette is validated in both cases.
        if (isInvalidSkuParameter(beautyMode2, (resultSubSubItemGuid != null ? resultSubSubItemGuid : resultSubItemGuid), resultSkuItemGuid)) {
            Log.d(TAG, "[generateApplySkuInfo] Invalid sku parameter. Try to find first item."
                    + " beautyMode=" + beautyMode2
                    + ", skuGuid=" + skuGuid
                    + ", skuItemGuid=" + skuItemGuid
                    + ", subItemGuid=" + subItemGuid
                    + ", subSubItemGuid=" + subSubItemGuid
                    + ", patternGuid=" + resultSubItemGuid
                    + ", paletteGuid=" + resultSkuItemGuid
            );
            // Accessory fallback. A missing pattern becomes the first product item GUID that has a
            // usable pattern row. EYE_CONTACT, and accessory-mode types whose BeautyMode is not an
            // accessory, then take the caller's subItemGuid as palette, or the first palette
            // linked to that pattern. True accessories keep their palette unchanged.
            if (isAccessoryMode) {
                if (TextUtils.isEmpty(resultSubItemGuid)) {
                    resultSubItemGuid = getFirstItemGuid(beautyMode2, sku);
                }

                if (beautyMode2 == BeautyMode.EYE_CONTACT) {
                    if (TextUtils.isEmpty(subItemGuid)) {
                        List<String> ids = PatternPaletteInfoDao.getPaletteIds(YMKDatabase.getReadableDatabase(),
                                Collections.singletonList(resultSubItemGuid), true);
                        resultSkuItemGuid = ids.isEmpty() ? "" : ids.get(0);
                    } else {
                        resultSkuItemGuid = subItemGuid;
                    }
                } else if (!beautyMode2.isAccessory()) {
                    if (TextUtils.isEmpty(subItemGuid)) {
                        List<String> ids = PatternPaletteInfoDao.getPaletteIdsByPatternId(
                                YMKDatabase.getReadableDatabase(), resultSubItemGuid, true);
                        resultSkuItemGuid = ids.isEmpty() ? "" : ids.get(0);
                    } else {
                        resultSkuItemGuid = subItemGuid;
                    }
                }
            } else {
                // Non-accessory fallback. The palette defaults to the product's first item. The
                // pattern is the caller's subItemGuid, or else the first pattern of that palette
                // whose texture mode is not a fallback for this beauty mode.
                if (TextUtils.isEmpty(resultSkuItemGuid)) {
                    resultSkuItemGuid = getFirstProductItemGuid(sku);
                }

                if (!TextUtils.isEmpty(subItemGuid)) {
                    resultSubItemGuid = subItemGuid;
                } else {
                    resultSubItemGuid = getDefaultPatternGuid(beautyMode2, resultSkuItemGuid);
                }
            }

            // Second and final validation, without the 3D pattern. If the fallbacks still found
            // nothing, nothing can be applied.
            if (isInvalidSkuParameter(beautyMode2, resultSubItemGuid, resultSkuItemGuid)) {
                throw new IllegalArgumentException("[generateApplySkuInfo] Invalid sku parameter. No item can be applied."
                        + " beautyMode=" + beautyMode2
                        + ", skuGuid=" + skuGuid
                        + ", skuItemGuid=" + skuItemGuid
                        + ", subItemGuid=" + subItemGuid
                        + ", subSubItemGuid=" + subSubItemGuid
                        + ", patternGuid=" + resultSubItemGuid
                        + ", paletteGuid=" + resultSkuItemGuid);
            }
        }

        // The final GUIDs are fixed here, before the 3D pattern override below, so they always
        // hold the ordinary pattern. Accessory: finalSkuItemGuid = pattern, finalSubItemGuid =
        // palette. Otherwise the reverse.
        String subPatternGuid = isAccessoryMode ? resultSubItemGuid : resultSkuItemGuid;
        String pattenGuid = isAccessoryMode ? resultSkuItemGuid : resultSubItemGuid;
        // From here on, a 3D eyewear pattern stands in for the pattern in the intensity lookups
        // and in the stored patternGuid.
        if (resultSubSubItemGuid != null) {
            resultSubItemGuid = resultSubSubItemGuid;
        }

        Log.d(TAG, "[generateApplySkuInfo] Usable IDs : beautyMode=" + beautyMode2
                + ", skuGuid=" + skuGuid
                + ", skuItemGuid=" + skuItemGuid
                + ", subItemGuid=" + subItemGuid
                + ", subSubItemGuid=" + subSubItemGuid
                + ", finalSkuItemGuid=" + subPatternGuid
                + ", finalSubItemGuid=" + pattenGuid
        );

        // Apply
        List<YMKPrimitiveData.MakeupColor> makeupColors = EffectTemplates.getColors(TemplateUtils.getPalette(resultSkuItemGuid));
        // These defaults carry only the mode's default intensity. Their gloss and radius values
        // are used below whenever the pattern-palette data returns -1.
        SkuUnit.SkuRenderParams defaults = new SkuUnit.SkuRenderParams.Builder().setIntensity(defaultIntensity).build();
        // The first stored intensity for this pattern and palette, or -1 when none is stored. A -1
        // then falls back to the palette's first color, and stays -1 only if the palette has no
        // colors.
        List<Integer> patternIntensities = TemplateUtils.getIntensities(resultSubItemGuid, resultSkuItemGuid);
        int intensity;
        if (!patternIntensities.isEmpty()) {
            intensity = patternIntensities.get(0);
        } else {
            intensity = -1;
        }
        YMKPrimitiveData.Palette palette = TemplateUtils.getPalette(resultSkuItemGuid);
        // Fall back to the intensity of the palette.
        if (intensity == -1) {
            final List<YMKPrimitiveData.MakeupColor> paletteColors = EffectTemplates.getColors(palette);
            if (!MoreCollections.isEmpty(paletteColors)) {
                intensity = paletteColors.get(0).getIntensity();
            } else {
                intensity = -1;
            }
        }
        // -1 means no stored gloss value. For example, a stored 30 is kept, and a stored -1
        // becomes the default builder's gloss.
        int glossIntensity = TemplateUtils.getGlossIntensity(resultSubItemGuid, resultSkuItemGuid);
        if (glossIntensity == -1) {
            glossIntensity = defaults.getGlossIntensity();
        }
        int patternRadiusIntensity = TemplateUtils.getRadiusIntensity(resultSubItemGuid, resultSkuItemGuid);
        if (patternRadiusIntensity == -1) {
            patternRadiusIntensity = defaults.getRadiusIntensity();
        }
        SkuUnit.SkuRenderParams params = new SkuUnit.SkuRenderParams.Builder()
                .setIntensity(intensity)
                .setGlossIntensity(glossIntensity)
                .setRadiusIntensity(patternRadiusIntensity)
                .build();
        // Taken back from the built params, so it is either the pattern's radius intensity or the
        // default's.
        int radiusIntensity = params.getRadiusIntensity();

        // Preprocessing of the parameters.
        if (beautyMode2 == BeautyMode.EYE_CONTACT && makeupColors.isEmpty()) {
            // An eye-contact palette with no colors gets one placeholder MakeupColor(0) holding
            // the pattern intensity, so the list passed on is never empty for that mode.
            makeupColors = Collections.singletonList(new YMKPrimitiveData.MakeupColor(0));
            TemplateWorkarounds.updateValidIntensitiesOnly(makeupColors, Collections.singletonList(params.getIntensity()));
        }

        // The single resolved intensity is applied with defaultIntensity as fallback. The
        // following call passes the empty caller list, so it has no values of its own to apply.
        TemplateWorkarounds.updateColors(makeupColors, Collections.singletonList(params.getIntensity()), defaultIntensity);
        TemplateWorkarounds.updateValidIntensitiesOnly(makeupColors, intensities);

        Log.d(TAG, "[generateApplySkuInfo] Start apply."
                + " beautyMode:" + beautyMode2
                + ", skuSetGuid:" + skuSetGuid
                + ", skuGuid:" + skuGuid
                + ", patternGuid:" + resultSubItemGuid
                + ", paletteGuid:" + resultSkuItemGuid
                + ", intensity:" + (MoreCollections.isEmpty(makeupColors) ? "N/A" : (Object) makeupColors.get(0).getIntensity())
                + ",radiusIntensity:" + radiusIntensity
        );
        // Membership is checked with the caller's skuItemGuid, not the resolved palette or
        // pattern. An item resolved by fallback is accepted only if the original value is in the
        // mask set.
        if (!SkuHandler.getProductMaskSet(skuGuid).contains(skuItemGuid)) {
            String msg = "The SKU isn't presented in publish list. "
                    + "productGuid=" + skuGuid + ", skuGuid=" + skuItemGuid;
            Log.e(TAG, "[generateApplySkuInfoInternal] " + msg);
            throw new IllegalArgumentException(msg);
        }
        return new ApplySkuInfo(sku, beautyMode2, skuGuid, resultSkuItemGuid, resultSubItemGuid,
                subPatternGuid, pattenGuid, "", makeupColors, radiusIntensity);
    }

    /**
     * Dispatches by set kind. Face makeup reads the supported pattern's color references, lipstick
     * reads the wearing style's references. Jewelry and any other kind throw
     * UnsupportedOperationException, since no colors are defined for them.
     */
    public static List<YMKPrimitiveData.MakeupColor> getSkuSetColors(BeautyMode beautyMode, String skuSetGuid) {
        if (SkuSetUnit.isFaceMakeupMode(beautyMode)) {
            return getSkuSetColorList(beautyMode, skuSetGuid);
        } else if (SkuSetUnit.isLipStickMode(beautyMode)) {
            return getWearingStyleColors(beautyMode, skuSetGuid);
        } else if (SkuSetUnit.isJewelryMode(beautyMode)) {
            throw new UnsupportedOperationException(
                    "no color info available for " + beautyMode.getFeatureType().toString());
        } else {
            throw new UnsupportedOperationException(
                    "unsupported SKU set type " + beautyMode.getFeatureType().toString());
        }
    }

    /**
     * Builds one color per wearing-style color reference, in reference order, with that
     * reference's intensity in a parallel list. An out-of-range palette index throws through
     * getMakeupColor.
     */
    private static List<YMKPrimitiveData.MakeupColor> getWearingStyleColors(BeautyMode beautyMode, String skuGuid) {
        final SkuSetWearingStyle matchedStyle = getMatchedSkuSetWearingStyle(skuGuid);
        ImmutableList.Builder<YMKPrimitiveData.MakeupColor> colorList = new ImmutableList.Builder<>();
        ArrayList<Integer> intensities = new ArrayList<>();
        for (SkuSetWearingStyle.WearingColorReference colorReference : matchedStyle.colorReferences) {
            colorList.add(getMakeupColor(skuGuid, colorReference.paletteGuid,
                    colorReference.paletteColorIndex));
            intensities.add(colorReference.colorIntensity);
        }

        List<YMKPrimitiveData.MakeupColor> colors = colorList.build();
        return updateColorsWithDefault(beautyMode, colors, intensities);
    }

    /**
     * Hands the colors, their per-position intensities and the mode's default intensity to
     * TemplateWorkarounds.updateColors, then returns the same list object it was given.
     */
    private static List<YMKPrimitiveData.MakeupColor> updateColorsWithDefault(
            BeautyMode beautyMode,
            List<YMKPrimitiveData.MakeupColor> colors,
            List<Integer> intensities) {
        TemplateWorkarounds.updateColors(colors, intensities, LiveSettingCtrl.getDefaultIntensity(beautyMode));

        return colors;
    }

    /**
     * Like getWearingStyleColors, but reads the supported pattern and also copies each reference's
     * shine, shimmer and metallic intensities onto the color object returned for it.
     */
    private static List<YMKPrimitiveData.MakeupColor> getSkuSetColorList(BeautyMode beautyMode, String skuSetGuid) {
        final SkuSetSupportedPattern matchedPattern = getMatchedSkuSetSupportedPattern(skuSetGuid);

        ImmutableList.Builder<YMKPrimitiveData.MakeupColor> colorList = new ImmutableList.Builder<>();
        ArrayList<Integer> intensities = new ArrayList<>();
        for (SkuSetSupportedPattern.ColorReference colorReference : matchedPattern.colorReferences) {
            YMKPrimitiveData.MakeupColor color = getMakeupColor(skuSetGuid, colorReference.paletteGuid,
                    colorReference.paletteColorIndex);
            color.setShineIntensity(colorReference.shineIntensity);
            color.setShimmerIntensity(colorReference.shimmerIntensity);
            color.setMetallicIntensity(colorReference.metallicIntensity);

            colorList.add(color);
            intensities.add(colorReference.colorIntensity);
        }

        final List<YMKPrimitiveData.MakeupColor> colors = colorList.build();
        return updateColorsWithDefault(beautyMode, colors, intensities);
    }

    /**
     * Returns the color at a palette index. The bounds check turns a bad index into an
     * IllegalArgumentException naming the set, palette and size. For example, a palette of 3
     * colors accepts indices 0 to 2, and index 3 throws.
     */
    private static YMKPrimitiveData.MakeupColor getMakeupColor(final String skuGuid, final String paletteId, final int paletteColorIndex) {
        final List<YMKPrimitiveData.MakeupColor> colors = EffectTemplates.getColors(TemplateUtils.getPalette(paletteId));
        if ((paletteColorIndex < 0) || (paletteColorIndex >= colors.size())) {
            throw new IllegalArgumentException("color index out of bounds" +
                    ", skuSetGuid=" + skuGuid +
                    ", paletteGuid=" + paletteId +
                    ", colors.size()=" + colors.size() +
                    ", paletteColorIndex=" + paletteColorIndex);
        }

        return colors.get(paletteColorIndex);
    }

    /**
     * Status code 1 raises LookNotFoundException and 2 raises LookNotSupportedException. A look
     * with an empty download URL is also treated as not found. Otherwise the same look is
     * returned, so the method can sit inside a map step.
     */
    public static LookMetadata validateLook(LookMetadata look) {
        if (look.getStatusCode() == 1) {
            throw new LookNotFoundException("lookGuid=" + look.getGuid());
        }

        if (look.getStatusCode() == 2) {
            throw new LookNotSupportedException("lookGuid=" + look.getGuid());
        }

        if (TextUtils.isEmpty(look.getDownloadUrl())) {
            throw new LookNotFoundException("Empty URI."
                    + " lookGuid=" + look.getGuid()
                    + ", statusCode=" + look.getStatusCode());
        }
        return look;
    }

    /**
     * A valid trimmed SKU-set id produces a synthetic set SKU without any database read. Otherwise
     * the product GUID must be non-empty and not "N/A" (compared ignoring case), and must exist in
     * the SKU table, or SkuNotFoundException is thrown.
     */
    static Sku findSku(VtoSetting setting) {
        Threads.assertWorkerThread();
        String skuSetId = SkuSetUnit.trimSkuSetId(setting.skuSetGuid);
        if (SkuSetUnit.isValidSkuSetId(skuSetId)) {
            return SkuSetUnit.buildSkuSetSku(skuSetId);
        }
        String productGuid = setting.productGuid;
        if (TextUtils.isEmpty(productGuid) || "N/A".equalsIgnoreCase(productGuid)) {
            throw new SkuNotFoundException("Can't find sku=" + productGuid);
        }
        Optional<Sku> skuOptional = SkuDao.get(YMKDatabase.getReadableDatabase(), productGuid);
        if (!skuOptional.isPresent()) {
            throw new SkuNotFoundException("Can't find sku=" + productGuid);
        }
        return skuOptional.get();
    }

    /**
     * The first entry is always the set's own id. For face-makeup, lipstick and jewelry sets, the
     * pair whose first value equals the untrimmed set GUID adds one id per set item, in item
     * order. No matching pair leaves only the set id. Other modes throw.
     */
    static List<ProductId> getProductIds(EffectId effectId) {
        Threads.assertWorkerThread();

        final ImmutableList.Builder<ProductId> builder = ImmutableList.builder();
        builder.add(new ProductId(EffectId.builder(effectId.type).setSkuSetGuid(effectId.skuSetGuid).build()));

        if (SkuSetUnit.isFaceMakeupMode(effectId.type.beautyMode)) {
            for (Object element :
                    EffectTemplates.TemplateSkuSetLookup.getFaceMakeupItems(SkuSetUnit.trimSkuSetId(effectId.skuSetGuid))) {
                Pair pair = (Pair) element;
                // The lookup uses the trimmed id, but this match compares against the untrimmed
                // GUID. Only the first matching pair is expanded, and then the loop stops.
                if (Objects.equals(effectId.skuSetGuid, pair.first)) {
                    for (Object item : (List) pair.second) {
                        final SkuSetItem skuSetItem = (SkuSetItem) ((Pair) item).first;
                        builder.add(new ProductId(EffectId.builder(effectId.type)
                                .setItemGuid(skuSetItem.getItemGuid())
                                .setSkuGuid(skuSetItem.getSkuGuid())
                                .build()
                        ));
                    }
                    break;
                }
            }
        } else if (SkuSetUnit.isLipStickMode(effectId.type.beautyMode)) {
            for (Object element :
                    EffectTemplates.TemplateSkuSetLookup.getLipstickItems(SkuSetUnit.trimSkuSetId(effectId.skuSetGuid))) {
                Pair pair = (Pair) element;
                if (Objects.equals(effectId.skuSetGuid, pair.first)) {
                    for (Object item : (List) pair.second) {
                        final SkuSetItem skuSetItem = (SkuSetItem) ((Pair) item).first;
                        builder.add(new ProductId(EffectId.builder(effectId.type)
                                .setItemGuid(skuSetItem.getItemGuid())
                                .setSkuGuid(skuSetItem.getSkuGuid())
                                .build()
                        ));
                    }
                    break;
                }
            }
        } else if (SkuSetUnit.isJewelryMode(effectId.type.beautyMode)) {
            for (Object element :
                    EffectTemplates.TemplateSkuSetLookup.getAccessoryItems(SkuSetUnit.trimSkuSetId(effectId.skuSetGuid))) {
                Pair pair = (Pair) element;
                if (Objects.equals(effectId.skuSetGuid, pair.first)) {
                    for (Object item : (List) pair.second) {
                        final SkuSetItem skuSetItem = (SkuSetItem) ((Pair) item).first;
                        builder.add(new ProductId(EffectId.builder(effectId.type)
                                .setItemGuid(skuSetItem.getItemGuid())
                                .setSkuGuid(skuSetItem.getSkuGuid())
                                .build()
                        ));
                    }
                    break;
                }
            }
        } else {
            throw new UnsupportedOperationException(
                    "unsupported SKU set type " + effectId.type.beautyMode.getFeatureType().toString());
        }

        return builder.build();
    }

    /**
     * Wearing-style patterns of the matched style. Throws from getMatchedSkuSetWearingStyle when
     * the set has no styles, or when its style has neither colors nor patterns.
     */
    private static List<SkuSetWearingStyle.PatternItem> getSkuSetPatterns(String skuGuid) {
        return getMatchedSkuSetWearingStyle(skuGuid).patterns;
    }

    /**
     * One EffectItem per wearing pattern whose item exists in the database. It uses the first mask
     * of that item's general pattern, and get(0) throws when there is none. Rings carry back/palm
     * distance ratios, rotation and position. Bracelets and watches carry one distance ratio and
     * rigid-body data. Other effect types give an empty list.
     */
    public static List buildSkuSetEffects(PerfectEffect effectType, String skuGuid) {
        final List effectItems = new ArrayList<>();
        for (SkuSetWearingStyle.PatternItem wearingPattern : getSkuSetPatterns(skuGuid)) {
            String productGuid = wearingPattern.skuGuid;
            String itemGuid = wearingPattern.itemGuid;
            Optional<SkuData> skuData = SkuItemDao.findByItemGuid(
                    YMKDatabase.getReadableDatabase(), itemGuid);
            if (skuData.isPresent()) {
                YMKPrimitiveData.Mask mask = EffectTemplates.getMasks(
                        skuData.get().getInfo().patternGeneral.guid).get(0);
                EffectItem.Builder effectItemBuilder;
                if (PerfectEffect.RING == effectType) {
                    effectItemBuilder = EffectItem.builder(effectType, productGuid, itemGuid)
                            .setSkuSetGuid(skuGuid)
                            .setObbPath(mask.getObbPath())
                            .setObjectDistanceRatioBack(wearingPattern.objectDistanceRatioBack)
                            .setObjectDistanceRatioPalm(wearingPattern.objectDistanceRatioPalm)
                            .setAdaptiveRotate(Boolean.parseBoolean(mask.getAdaptiveRotate()))
                            .setRingPosition(RingPosition.of(wearingPattern.position));
                } else if (PerfectEffect.BRACELET == effectType
                        || PerfectEffect.WATCH == effectType) {
                    // WATCH is built with the BRACELET effect, so both types share the bracelet
                    // rendering settings.
                    effectItemBuilder = EffectItem.builder(PerfectEffect.BRACELET, productGuid, itemGuid)
                            .setSkuSetGuid(skuGuid)
                            .setObbPath(mask.getObbPath())
                            .setObjectDistanceRatio(wearingPattern.objectDistanceRatio)
                            .setRigidBody(mask.isRigidBody());
                } else {
                    continue;
                }
                effectItems.add(effectItemBuilder.build());
            }
        }
        return effectItems;
    }

    /**
     * Loads all pattern ids linked to the palette, with "" as the middle argument, and returns the
     * first one whose texture mode is usable for this beauty mode. Returns "" when there is none,
     * which later makes the parameter invalid.
     */
    private static String getDefaultPatternGuid(BeautyMode mode, String paletteGuid) {
        List<String> patternGuids = PatternPaletteInfoDao.getPatternIds(YMKDatabase.getReadableDatabase(),
                paletteGuid, "", true);
        return firstAvailablePatternGuid(mode, patternGuids).or("");
    }

    /**
     * Returns the first SKU item GUID of the product in DAO order, skipping null rows. Returns ""
     * when the product has no items. A null or EMPTY product throws before any query.
     */
    private static String getFirstProductItemGuid(Sku product) {
        checkValidSku(product);
        final ImmutableList<String> itemIds = FluentIterable.from(SkuItemDao.findBySkuGuid(
                    YMKDatabase.getReadableDatabase(), product.getSkuGuid()))
                .filter(Predicates.notNull())
                .transform(SkuData::getSkuItemGuid)
                .toList();
        return itemIds.isEmpty() ? "" : itemIds.get(0);
    }

    /**
     * Treats the product's item GUIDs as pattern ids. It returns the first one with a pattern row
     * whose texture mode is not a fallback for the mode, or "" when none qualifies.
     */
    private static String getFirstItemGuid(BeautyMode mode, Sku product) {
        checkValidSku(product);
        final List<String> itemGuids = FluentIterable.from(
                        SkuItemDao.findBySkuGuid(YMKDatabase.getReadableDatabase(), product.getSkuGuid()))
                    .filter(Predicates.notNull())
                    .transform(SkuData::getSkuItemGuid)
                    .toList();
        return firstAvailablePatternGuid(mode, itemGuids).or("");
    }

    /**
     * The third parameter is used as the palette: PaletteInfoDao looks it up, and it is the first
     * key of findByPaletteAndPattern. Palette-only modes check just that. Pattern-only accessories
     * check just the second parameter. All other modes need the exact palette-pattern pair in the
     * database.
     */
    private static boolean isInvalidSkuParameter(
            final BeautyMode mode, final String itemGuid, final String patternGuid) {
        final SQLiteDatabase database = YMKDatabase.getReadableDatabase();
        switch (mode) {
            case SKIN_TONER:
            case HAIR_DYE:
                return TextUtils.isEmpty(patternGuid) ||
                       PaletteInfoDao.getById(database, patternGuid) == null;

            case EYE_WEAR:
            case HAIR_BAND:
            case NECKLACE:
            case EARRINGS:
                return TextUtils.isEmpty(itemGuid) ||
                       PatternInfoDao.getByID(database, itemGuid) == null;

            default:
                return TextUtils.isEmpty(patternGuid) ||
                       TextUtils.isEmpty(itemGuid) ||
                       !PatternPaletteInfoDao.findByPaletteAndPattern(database, patternGuid, itemGuid).isPresent();
        }
    }

    /**
     * The handler is checked before premise is called, so no subscription is started when the
     * SDK's SkuHandler is gone. Checked exceptions from the callable are rethrown unchecked, and
     * the disposable is then kept in the handler's disposables.
     */
    public static void addDisposableToSkuHandler(Callable<Disposable> premise) {
        final SkuHandler handler = SkuHandler.getInstance();
        if (handler == null) {
            throw new IllegalStateException("SkuHandler is null. SDK might be released.");
        }
        final Disposable disposable;
        try {
            disposable = premise.call();
        } catch (Throwable e) {
            throw Unchecked.of(e);
        }
        handler.disposables.add(disposable);
    }

    /**
     * Same contract as addDisposableToSkuHandler, but the disposable is stored in LookHandler's
     * disposables.
     */
    public static void addDisposableToLookHandler(Callable<Disposable> premise) {
        final LookHandler handler = LookHandler.getInstance();
        if (handler == null) {
            throw new IllegalStateException("LookHandler is null. SDK might be released.");
        }
        final Disposable disposable;
        try {
            disposable = premise.call();
        } catch (Throwable e) {
            throw Unchecked.of(e);
        }
        handler.disposables.add(disposable);
    }

    /**
     * The disposable already exists when this runs. If the handler is missing, the
     * IllegalStateException leaves it running and unheld.
     */
    public static void addDisposableToLookCache(Disposable disposable) {
        addDisposableToLookHandler(() -> disposable);
    }

    public static void addDisposable(Disposable disposable) {
        addDisposableToSkuHandler(() -> disposable);
    }

    /**
     * Sku.EMPTY is rejected by identity, so only that exact shared instance counts as empty.
     */
    private static void checkValidSku(Sku product) {
        if (product == null || product == Sku.EMPTY) {
            throw new IllegalArgumentException("Invalid product");
        }
    }

    /**
     * Returns the first GUID, in list order, that has a pattern row whose texture mode is not a
     * fallback for the mode. Missing rows are skipped, not treated as errors. An empty list or no
     * match gives Optional.absent.
     */
    private static Optional<String> firstAvailablePatternGuid(BeautyMode mode,
                                                              List<String> patternGuids) {
        for (String patternGuid : patternGuids) {
            PatternItem patternItem = PatternInfoDao.getByID(
                    YMKDatabase.getReadableDatabase(), patternGuid);
            if (patternItem == null) {
                continue;
            }

            YMKPrimitiveData.TextureSupportedMode textureSupportedMode
                    = YMKPrimitiveData.TextureSupportedMode.fromName(patternItem.getTextureSupportedModeName());
            if (SubItemInfo.isTextureFallback(mode, textureSupportedMode)) {
                continue;
            }

            return Optional.of(patternGuid);
        }
        return Optional.absent();
    }

    /**
     * Splits a comma-separated index string into ints and builds the key. For example ("pal",
     * "0,2") gives "pal_0_2". Integer.parseInt does not trim, so "0, 2" throws
     * NumberFormatException.
     */
    static String buildColorIndexKeyFromString(String topPaletteGuid, String colorIndicesString) {
        return buildColorIndexKey(topPaletteGuid,
                Lists.transform(Arrays.asList(colorIndicesString.split(",")), index -> Integer.parseInt(index)));
    }

    /**
     * Single-index key: ("pal", 3) gives "pal_3".
     */
    private static String buildIndexedKey(String topId, int index) {
        return buildColorIndexKey(topId, Collections.singletonList(index));
    }

    /**
     * Joins the indexes with "_" after the top id. For example ("pal", [0, 2]) gives "pal_0_2". An
     * empty list gives "pal_" with a trailing underscore. The capacity is only a sizing hint.
     */
    private static String buildColorIndexKey(String topId, List<Integer> subIds) {
        StringBuilder sb = new StringBuilder(subIds.size() << 1);
        for (Integer id : subIds) {
            sb.append(id).append("_");
        }
        if (!subIds.isEmpty()) {
            sb.setLength(sb.length() - 1);
        }
        return topId + "_" + sb;
    }

    /**
     * Reverses a color-index key into the comma list used by the DAO queries. For example ("pal",
     * "pal_0_2") gives "0, 2". split always yields at least one part, so the trailing ", " to
     * remove is always there.
     */
    private static String formatSubPaletteIndexes(
            String topPaletteId, String secondPaletteId) {
        String colors = secondPaletteId.replace(topPaletteId + "_", "");
        String indices[] = colors.split("_");
        StringBuilder builder = new StringBuilder(indices.length * 3);
        for (String index : indices) {
            builder.append(index).append(", ");
        }
        builder.setLength(builder.length() - 2);

        return builder.toString();
    }

    /**
     * Downloads one SKU (or background, or SKU found by shade id) and stores it. First the
     * background SKU tree is fetched, then the metadata is queried. Each download component is
     * fetched in parallel on FileDownloader.DOWNLOAD_SCHEDULER while progress is reported as the
     * fraction completed. Last, everything is inserted into the database, a shade-id mapping is
     * stored if needed, and the stored record is returned as a Sku.
     */
    private static Single<Sku> downloadSkuByProtocolMethod(
            String id, DownloadTaskCancelable cancelable,
            NetworkTaskManager.TaskPriority taskPriority,
            Configuration.ImageSource imageSource, boolean isShadeId,
            ProgressCallback callback) {

        Log.d(TAG, "[downloadSkuByProtocolMethod] id=" + id);
        ProgressCallback callbackMainThread = wrapOnMainThread(callback);
        return SkuHandler.fetchBackgroundSkuTree()
                .flatMapObservable(skuTree -> {
                    // Reports 0 before the metadata request, so a caller's progress starts even
                    // when no components follow.
                    callbackMainThread.onProgressChange(0.0);
                    if (isShadeId) {
                        return SkuManager.requestSkuMetadataByShadeIds(Collections.singleton(id), 0,
                                new SkuManager.SkuRequestOptions.Builder()
                                        .setPriority(NetworkTaskManager.TaskPriority.NORMAL)
                                        .build())
                                .map(SkuManager::valueOf)
                                .flattenAsObservable(metadataList -> metadataList);
                    }
                    // The tree's third element is cast to the set of background GUIDs. Ids in it
                    // go to the background endpoint, and all others to the SKU metadata request
                    // with timeout 0.
                    if (((Set) skuTree.third).contains(id)) {
                        return queryBackgroundMetadataObservable(Collections.singleton(id));
                    }
                    return querySkuMetadataObservable(Collections.singleton(id), 0);
                })
                .toList()
                .flatMap(metadataList -> {
                    Log.d(TAG, "[downloadSkuByProtocolMethod] metadataList.size=" + metadataList.size());
                    // The first returned record's GUID names the SKU. With no metadata, the
                    // requested id is used, which for a shade id is not a SKU GUID.
                    final String skuGuid = !metadataList.isEmpty() ? metadataList.get(0).skuGUID : id;
                    SkuDataForProtocol protocol = SkuDataForProtocol.fromSkus(metadataList, imageSource);
                    // No components means nothing to download, and progress stays at the 0
                    // reported earlier.
                    if (protocol.components.isEmpty()) {
                        return Single.just(new Pair<>(skuGuid, protocol));
                    }
                    // A double count makes the division fractional. With 4 components the callback
                    // sees 0.25, 0.5, 0.75 and 1.0 in completion order, whatever the order the
                    // components finish in.
                    double componentCount = protocol.components.size();
                    return Observable.fromIterable((Iterable<SkuDataForProtocol.DownloadComponent>) protocol.components)
                            .flatMapSingle(component -> component.download(skuGuid, taskPriority, cancelable)
                                    .toSingleDefault(component)
                                    .subscribeOn(FileDownloader.DOWNLOAD_SCHEDULER))
                            .collectInto(new AtomicInteger(0), (counter, result) ->
                                    callbackMainThread.onProgressChange(counter.incrementAndGet() / componentCount))
                            .map(counter -> new Pair<>(skuGuid, protocol));
                })
                .map(pair -> {
                    Log.d(TAG, "[downloadSkuByProtocolMethod] insertToDb id=" + pair.first);
                    // Records are inserted before getSku reads the SKU back from the protocol data
                    // by GUID.
                    pair.second.insertAllToDb();
                    SkuRecord metadata = pair.second.getSku(pair.first);
                    // For shade ids, one mapping row links type, SKU GUID, product id, the first
                    // item GUID ("" if there are no items) and the shade id. The mapping fails
                    // with SkuAndShadeIdMappingFailedException when the id or the record is
                    // missing.
                    if (isShadeId) {
                        Threads.assertWorkerThread();
                        if (TextUtils.isEmpty(id) || metadata == null) {
                            throw new SkuAndShadeIdMappingFailedException("shadeId and skuMetadata can not be empty");
                        }
                        List<IdRow> rows = new ArrayList<>();
                        String itemGuid = MoreCollections.isEmpty(metadata.items) ? "" : metadata.items.get(0).itemGUID;
                        rows.add(new IdRow(metadata.type, metadata.skuGUID, metadata.productId, itemGuid, id));
                        SkuAndShadeIdMappingDatabase.getInstance().insert(rows);
                    }
                    return metadata.toSku();
                });
    }

    /**
     * An empty id becomes an error Single rather than a thrown exception, so it reaches the
     * subscriber like any download failure.
     */
    private static Single<Sku> validateAndDownloadSku(String id,
                                                      DownloadTaskCancelable cancelable,
                                                      NetworkTaskManager.TaskPriority taskPriority,
                                                      Configuration.ImageSource imageSource,
                                                      boolean isShadeId, ProgressCallback callback) {
        if (TextUtils.isEmpty(id)) {
            return Single.error(new IllegalArgumentException("Empty sku guid."));
        } else {
            return downloadSkuByProtocolMethod(id, cancelable, taskPriority, imageSource, isShadeId, callback);
        }
    }

    private static Single<Sku> downloadSkuSingle(String skuGuid,
                                                 DownloadTaskCancelable cancelable,
                                                 NetworkTaskManager.TaskPriority taskPriority,
                                                 Configuration.ImageSource imageSource,
                                                 boolean isShadeId, ProgressCallback callback) {

        // onErrorResumeNext re-emits the same throwable, so the subscriber sees the original error
        // from validateAndDownloadSku.
        return validateAndDownloadSku(skuGuid, cancelable, taskPriority, imageSource, isShadeId, callback)
                .onErrorResumeNext((Throwable tr) -> Single.<Sku>error(tr));
    }

    /**
     * With no stored SKU under this id, it downloads with the given priority. A stored SKU is
     * handled by strategy. CACHE_FIRST returns it. UPDATE_FIRST fetches fresh metadata, lets
     * getSkuMetadataToUpdate delete an older stored copy, then downloads again if deleted, or else
     * returns the stored one. CACHE_FIRST_THEN_UPDATE returns it at once and starts a background
     * refresh held by SkuHandler.
     */
    public static Single<Sku> useSkuByCacheStrategy(final String id,
                                                    final DownloadCacheStrategy strategy,
                                                    final Configuration.ImageSource imageSource,
                                                    final DownloadTaskCancelable cancelable,
                                                    final NetworkTaskManager.TaskPriority priority,
                                                    final boolean isShadeId, ProgressCallback callback) {
        Threads.assertWorkerThread();

        Optional<Sku> skuOptional = SkuDao.get(YMKDatabase.getReadableDatabase(), id);
        if (skuOptional.isPresent()) {
            Log.d(TAG, "[useSkuByCacheStrategy] Check sku download state."
                    + " skuGuid=" + id
                    + ", shouldGetSkuByShadeId=" + isShadeId);
            final Sku sku = skuOptional.get();
            Log.d(TAG, "[useSkuByCacheStrategy] Sku downloaded. skuGuid=" + id);

            Log.d(TAG, "[useSkuByCacheStrategy] CacheStrategy is " + strategy);
            switch (strategy) {
                case CACHE_FIRST: {
                    return Single.just(sku);
                }
                case UPDATE_FIRST: {
                    Log.d(TAG, "downloadIfSkuUpdated start.");
                    List<String> allModifiedDates = new ArrayList<>(
                            IdSystemInfoDao.getModifiedDates(YMKDatabase.getReadableDatabase(), sku.getSkuGuid()));
                    // The stored modified dates of this SKU go to queryIfUpdated. The flatMap
                    // below does not inspect its result, so fresh metadata is requested whenever
                    // that call succeeds.
                    return FunStickerFiles.queryIfUpdated(cancelable, sku.getType(), allModifiedDates)
                            .flatMap(result -> {
                                Single<SkuRecord> single;
                                // Shade-id callers are refreshed by the stored SKU GUID through
                                // the generic SKU request. Background SKUs use the background
                                // endpoint, and all others use querySkuMetadata. Each path errors
                                // when the server returns no record for the GUID.
                                if (isShadeId) {
                                    String skuGuid = sku.getSkuGuid();
                                    Map<String, SkuRecord> metadataMap = new ConcurrentHashMap<>();
                                    single = querySkuMetadataObservable(Collections.singleton(skuGuid), 0)
                                            .collectInto(metadataMap, (map, metadata) -> map.put(metadata.skuGUID, metadata))
                                            .map(map -> {
                                                if (map.isEmpty() || map.get(skuGuid) == null) {
                                                    throw new Exception("get metadata from server failed, guid=" + skuGuid);
                                                }
                                                return map.get(skuGuid);
                                            });
                                } else {
                                    single = sku.getType().equals(SkuBeautyMode.FeatureType.BACKGROUND.toString())
                                            ? queryBackgroundMetadata(sku.getSkuGuid())
                                            : querySkuMetadata(sku.getSkuGuid());
                                }
                                return single;
                            })
                            .flatMap((SkuRecord metadata) -> {
                                // Called for its side effect. An older stored SKU is deleted from
                                // the cache, so the following SkuDao.get finds nothing and
                                // triggers a fresh download with NORMAL priority and isShadeId
                                // false.
                                getSkuMetadataToUpdate(Collections.singleton(metadata));
                                Optional<Sku> cachedSku = SkuDao.get(YMKDatabase.getReadableDatabase(), metadata.skuGUID);
                                if (!cachedSku.isPresent()) {
                                    return downloadSkuSingle(metadata.skuGUID, cancelable,
                                            NetworkTaskManager.TaskPriority.NORMAL, imageSource, false, callback);
                                }
                                return Single.just(cachedSku.get());
                            });
                }
                case CACHE_FIRST_THEN_UPDATE: {
                    // The refresh runs independently of the returned Single. Its success and
                    // failure are only logged, and its disposable belongs to SkuHandler, so this
                    // call throws if the handler is gone.
                    addDisposableToSkuHandler(() -> SkuCacheStrategyHelper.downloadThenUpdateOnNextSdkInit(sku, imageSource, cancelable)
                            .subscribe(
                                    () -> Log.d(TAG, "downloadThenUpdateOnNextSdkInit task done, guid=" + sku.getSkuGuid()),
                                    tr -> Log.e(TAG, "downloadThenUpdateOnNextSdkInit failed, guid=" + sku.getSkuGuid())));

                    return Single.just(sku);
                }
                default:
                    throw new IllegalArgumentException("Unknown strategy=" + strategy);
            }
        } else {
            Log.d(TAG, "[useSkuByCacheStrategy] Start download. skuGuid=" + id);
            return downloadSkuSingle(id, cancelable, priority, imageSource, isShadeId, callback);
        }
    }

    /**
     * Maps every background in the response to a BACKGROUND SkuRecord with its GUID, lastModified
     * and payload serialized to JSON by Gson. Collections2.transform returns a lazy view, so the
     * mapping runs again on each iteration, and a null background throws there.
     */
    static Collection<SkuRecord> collectBackgroundMetadata(RequestTask.Response response) {
        SkuInfo skuInfo = (SkuInfo) response.getResult();
        return Collections2.transform(skuInfo.getBackgrounds(), background -> {
            Objects.requireNonNull(background, "The background data should not be null");
            SkuRecord.Builder metadataBuilder = new SkuRecord.Builder(background.guid);
            metadataBuilder.type = SkuBeautyMode.FeatureType.BACKGROUND.toString();
            metadataBuilder.lastModified = background.lastModified;
            return metadataBuilder.setBackground(new BackgroundInfo.Builder()
                    .setGuid(background.guid)
                    .setPayload(GsonHelper.GSON.toJson(background.payload))
                    .build())
                    .build();
        });
    }

    /**
     * An empty or null GUID collection returns an empty Observable without any network request.
     */
    static Observable<SkuRecord> queryBackgroundMetadataObservable(Collection<String> guids) {
        if (MoreCollections.isEmpty(guids)) {
            Log.d(TAG, "queryBackgroundMetadataObservable guids is empty");
            return Observable.empty();
        }
        return new NetworkCacheRequests.SkuStoreItemByGuidBuilder(guids).build()
                .map(ApplyEffectUtility::collectBackgroundMetadata)
                .flattenAsObservable(metadata -> metadata);
    }

    /**
     * Collects records keyed by skuGUID. If two records share a GUID, the one emitted last wins.
     */
    static Single<Map<String, SkuRecord>> queryBackgroundMetadataMap(Collection<String> guids) {
        return queryBackgroundMetadataObservable(guids)
                .collectInto(new ConcurrentHashMap<>(), (map, metadata) -> map.put(metadata.skuGUID, metadata));
    }

    /**
     * Emits the record for exactly this GUID. An empty response, or one without this GUID, fails
     * with a plain Exception.
     */
    static Single<SkuRecord> queryBackgroundMetadata(String guid) {
        return queryBackgroundMetadataMap(Collections.singleton(guid)).map(map -> {
            if (map.isEmpty() || map.get(guid) == null) {
                throw new Exception("get background metadata from server failed, guid=" + guid);
            }
            return map.get(guid);
        });
    }

    /**
     * Always requests with NORMAL priority. The timeout is passed through unchanged, and every
     * caller in this class passes 0.
     */
    static Observable<SkuRecord> querySkuMetadataObservable(Collection<String> skuIds, int timeout) {
        return SkuManager.requestSkuMetadata(skuIds, timeout,
                new SkuManager.SkuRequestOptions.Builder()
                        .setPriority(NetworkTaskManager.TaskPriority.NORMAL)
                        .build())
                .flattenAsObservable(metadataList -> metadataList);
    }

    static Single<Map<String, SkuRecord>> querySkuMetadataMap(Collection<String> skuIds, int timeout) {
        return querySkuMetadataObservable(skuIds, timeout)
                .collectInto(new ConcurrentHashMap<>(), (map, metadata) -> map.put(metadata.skuGUID, metadata));
    }

    /**
     * Single-GUID form of querySkuMetadataMap. It fails when the server returns nothing for that
     * GUID, as queryBackgroundMetadata does.
     */
    static Single<SkuRecord> querySkuMetadata(String skuGuid) {
        return querySkuMetadataMap(Collections.singleton(skuGuid), 0).map(map -> {
            if (map.isEmpty() || map.get(skuGuid) == null) {
                throw new Exception("get metadata from server failed, guid=" + skuGuid);
            }
            return map.get(skuGuid);
        });
    }

    /**
     * The SKUs in the order they are stored: by last modification, oldest first (a stable sort, so
     * equal times keep their order), so that a later record of the same SKU is stored last.
     */
    static List<SkuRecord> orderSkus(List<SkuRecord> skus) {
        final List<SkuRecord> ordered = new ArrayList<>(skus);
        // Long.compare avoids the overflow a subtraction of two large timestamps could cause. For
        // example, inputs with lastModified 5, 2 and 5 come out as 2, then the two 5s in their
        // original order.
        Collections.sort(ordered, (a, b) -> Long.compare(a.lastModified, b.lastModified));
        return ordered;
    }

    /**
     * Runs in one transaction on the writable live database. A record whose stored SKU is as new
     * or newer is dropped. An older stored SKU is deleted from the cache and its record kept. A
     * record with no stored SKU is also kept. The returned list therefore holds the records that
     * still need downloading.
     */
    public static List getSkuMetadataToUpdate(Iterable metadataList) {
        final SQLiteDatabase writableDatabase = DatabaseOpenHelper.Union.INSTANCE
                .getLiveDBHelper().getWritableDatabase();
        return (List) DBUtility.runInTransaction(writableDatabase, () -> {
            List<SkuRecord> outdatedMetadata = new ArrayList<>();
            for (Object element : metadataList) {
                SkuRecord metadata = (SkuRecord) element;
                Optional<Sku> skuOptional = SkuDao.get(writableDatabase, metadata.skuGUID);
                if (skuOptional.isPresent()) {
                    Sku sku = skuOptional.get();
                    // Equal timestamps count as up to date. For example, stored 100 and incoming
                    // 100 is skipped, while incoming 120 deletes the stored copy first.
                    if (sku.getLastModified() >= metadata.lastModified) {
                        continue;
                    }
                    cacheCleanerDeleteById(sku.getSkuGuid(), true);
                }
                outdatedMetadata.add(metadata);
            }
            return outdatedMetadata;
        });
    }

    /**
     * Gets the related SKU GUIDs of the sets through the strategy, then resolves each GUID with
     * useSkuByCacheStrategy using the same strategy, the given priority and no progress callback.
     * The list is in completion order, not the input order.
     */
    static Single<List<Sku>> downloadSkuSets(List<String> skuSetIds, DownloadCacheStrategy strategy,
            Configuration.ImageSource imageSource, DownloadTaskCancelable cancelable,
            NetworkTaskManager.TaskPriority priority, boolean isShadeId) {
        Log.d(TAG, "[downloadSkuSets] start");
        Observable<String> observable;
        switch (strategy) {
            case CACHE_FIRST: {
                Log.d(TAG, "[downloadSkuSets] CACHE_FIRST");
                observable = handleSkuSetCacheFirst(skuSetIds, false, false, cancelable);
                break;
            }
            case UPDATE_FIRST: {
                Log.d(TAG, "[downloadSkuSets] UPDATE_FIRST");
                observable = transformToRelatedSkuGuidObservable(SkuSetUnit.queryAndSyncToDB(skuSetIds, false, cancelable));
                break;
            }
            case CACHE_FIRST_THEN_UPDATE: {
                Log.d(TAG, "[downloadSkuSets] CACHE_FIRST_THEN_UPDATE");
                observable = handleSkuSetCacheFirst(skuSetIds, false, true, cancelable);
                break;
            }
            default:
                throw new IllegalArgumentException("[downloadSkuSets] Unsupported strategy=" + strategy);
        }
        // useSkuByCacheStrategy asserts a worker thread and reads SQLite before it returns a
        // Single. fromCallable defers that call until subscription on DOWNLOAD_SCHEDULER, and
        // Future.get then blocks that scheduler thread until the SKU is ready.
        return observable
                .flatMapSingle(skuGuid -> Single.fromCallable(() -> useSkuByCacheStrategy(skuGuid, strategy,
                        imageSource, cancelable, priority, false, null).toFuture())
                        .map(Future::get)
                        .subscribeOn(FileDownloader.DOWNLOAD_SCHEDULER))
                .doFinally(() -> Log.d(TAG, "[downloadSkuSets] end"))
                .observeOn(Schedulers.io())
                .toList();
    }

    /**
     * Cached sets give their SKU GUIDs from the local templates. Uncached ids are queried and
     * synced to the database, with forceQuery passed through. With thenUpdate, cached sets also
     * get a background update held by SkuHandler. Both GUID streams are merged into a HashSet, so
     * duplicates are dropped and order is lost.
     */
    private static Observable<String> handleSkuSetCacheFirst(List<String> skuSetIds, boolean forceQuery,
            boolean thenUpdate, DownloadTaskCancelable cancelable) {
        Log.d(TAG, "[handleSkuSetCacheFirst] start, skuSetIds=" + skuSetIds + " thenUpdate=" + thenUpdate);
        return partitionCachedSkuSets(skuSetIds).flatMapObservable(pair -> {
            List<String> notCachedIds = pair.second;
            Collection<SkuSet> cachedSkuSets = pair.first;
            Single<List<SkuSetResponse.SkuSetInfo>> single = SkuSetUnit.queryAndSyncToDB(notCachedIds, forceQuery, cancelable);
            Observable<String> cachedSkuGuids = Observable.fromIterable(cachedSkuSets)
                    .flatMap(skuSet -> Observable.fromIterable(
                            EffectTemplates.TemplateSkuSetLookup.getItems(skuSet.getSkuSetId())))
                    .map(SkuSetItem::getSkuGuid);
            if (thenUpdate) {
                addDisposableToSkuHandler(() -> SkuCacheStrategyHelper.queryForCacheFirstThenUpdate(new ArrayList<>(cachedSkuSets))
                        .subscribeOn(Schedulers.io())
                        .doOnDispose(() -> Log.d(TAG, "[downloadSkuSets] queryForCacheFirstThenUpdate disposed"))
                        .subscribe(() -> Log.d(TAG, "[downloadSkuSets] queryForCacheFirstThenUpdate done"),
                                tr -> Log.e(TAG, "[downloadSkuSets] queryForCacheFirstThenUpdate failed", tr)));
            }
            // Collecting into a HashSet makes each SKU GUID appear once even when several sets
            // share it, so each SKU is resolved only once downstream.
            return transformToRelatedSkuGuidObservable(single)
                    .mergeWith(cachedSkuGuids)
                    .toList(HashSet::new)
                    .<String>flattenAsObservable(Functions.identity())
                    .doFinally(() -> Log.d(TAG, "[handleSkuSetCacheFirst] end"));
        });
    }

    /**
     * Trims every id on the io scheduler, then splits the ids into the cached sets (keyed by id)
     * and the trimmed ids with no cached set. For example ["a", "b"] with only "a" cached gives
     * ([set a], ["b"]). A repeated uncached id stays repeated.
     */
    private static Single<Pair<Collection<SkuSet>, List<String>>> partitionCachedSkuSets(List<String> skuSetIds) {
        return Observable.fromIterable(skuSetIds)
                .subscribeOn(Schedulers.io())
                .map(SkuSetUnit::trimSkuSetId)
                .toList()
                .flatMap(trimmedIds -> EffectTemplates.TemplateSkuSetLookup.querySkuSets(trimmedIds)
                        .<SkuSet>flattenAsObservable(Functions.identity())
                        .collectInto(new ConcurrentHashMap<String, SkuSet>(), (map, skuSet) -> map.put(skuSet.getSkuSetId(), skuSet))
                        .flatMap(map -> Observable.fromIterable(trimmedIds)
                                .filter(skuSetId -> !map.containsKey(skuSetId))
                                .toList()
                                .map(notCachedIds -> new Pair<Collection<SkuSet>, List<String>>(map.values(), notCachedIds))));
    }

    /**
     * Flattens each set's related SKUs into a stream of their SKU GUIDs. A failed query ends the
     * stream with that error.
     */
    private static Observable<String> transformToRelatedSkuGuidObservable(Single<List<SkuSetResponse.SkuSetInfo>> single) {
        Log.d(TAG, "[transformToRelatedSkuGuidObservable] start");
        return single.<SkuSetResponse.SkuSetInfo>flattenAsObservable(Functions.identity())
                .flatMap(skuSetInfo -> Observable.fromIterable(skuSetInfo.getRelatedSkus()))
                .map(relatedSku -> relatedSku.skuGuid)
                .doFinally(() -> Log.d(TAG, "[transformToRelatedSkuGuidObservable] end"));
    }

    static Single<List<VtoSetting>> handleNoSkuGuidSettings(List<VtoSetting> settings, boolean withNetworkQuery) {
        return handleNoSkuGuidSettings(settings, withNetworkQuery, Schedulers.io());
    }

    /**
     * Single.defer keeps the database lookups of handleNoProductIdSettings off the caller's thread
     * until subscription on the scheduler. A null scheduler runs them on whichever thread
     * subscribes.
     */
    static Single<List<VtoSetting>> handleNoSkuGuidSettings(List<VtoSetting> settings, boolean withNetworkQuery,
            Scheduler scheduler) {
        Log.d(TAG, "[handleNoSkuGuidSettings] withNetworkQuery=" + withNetworkQuery);
        Single<List<VtoSetting>> single = Single.defer(() -> handleNoProductIdSettings(settings, withNetworkQuery));
        return scheduler != null ? single.subscribeOn(scheduler) : single;
    }

    /**
     * Only settings with neither a set GUID nor a product GUID need a product GUID. Each one is
     * looked up first by SKU item in the local database, then optionally on the server. The
     * resulting map feeds mapProductGuids, which throws for any SKU still unmapped, as happens for
     * every server-only SKU when withNetworkQuery is false.
     */
    private static Single<List<VtoSetting>> handleNoProductIdSettings(List<VtoSetting> settings, boolean withNetworkQuery) {
        Log.d(TAG, "[handleNoProductIdSettings] start");
        Map<String, String> skuGuidToProductGuid = new ConcurrentHashMap<>();
        List<String> skuItemGuidsNeedQueryServer = new ArrayList<>();
        for (VtoSetting setting : settings) {
            if (TextUtils.isEmpty(setting.skuSetGuid) && TextUtils.isEmpty(setting.productGuid)) {
                if (TextUtils.isEmpty(setting.skuGuid)) {
                    // VtoSetting.Builder is expected to have rejected settings with no GUID at
                    // all, so reaching this is reported as an AssertionError.
                    throw new AssertionError("Setting already validate in VtoSetting#Builder. vtoSetting=" + setting);
                }
                Optional<SkuData> skuData = SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), setting.skuGuid);
                if (skuData.isPresent()) {
                    skuGuidToProductGuid.put(setting.skuGuid, skuData.get().getSkuGuid());
                    continue;
                }
                skuItemGuidsNeedQueryServer.add(setting.skuGuid);
            }
        }
        Log.d(TAG, "[handleNoProductIdSettings] skuItemGuidsNeedQueryServer=" + Iterables.toString(skuItemGuidsNeedQueryServer));
        // Server queries go in batches of at most 30 GUIDs. For example 65 GUIDs make batches of
        // 30, 30 and 5. Answers are added into the same map that already holds the local results.
        Single<Map<String, String>> productGuidsSingle = withNetworkQuery
                ? Observable.fromIterable(Lists.partition(skuItemGuidsNeedQueryServer, 30))
                        .flatMap(skuGuids -> new NetworkCacheRequests.ProductGuidBySkuGuidBuilder(skuGuids).build()
                                .map(ApplyEffectUtility::checkProducts)
                                .<SkuProductResponse.Product>flattenAsObservable(Functions.identity()))
                        .collectInto(skuGuidToProductGuid, (map, product) -> map.put(product.getSkuGuid(), product.getProductGuid()))
                : Single.just(skuGuidToProductGuid);
        return productGuidsSingle.map(productGuids -> mapProductGuids(settings, productGuids));
    }

    /**
     * One product without a product GUID fails its whole batch, and so the whole Single.
     */
    private static List<SkuProductResponse.Product> checkProducts(SkuProductResponse response) {
        List<SkuProductResponse.Product> products = response.getProducts();
        for (SkuProductResponse.Product product : products) {
            if (TextUtils.isEmpty(product.getProductGuid())) {
                throw new IllegalArgumentException("Can't find product GUID for SKU GUID=" + product.getSkuGuid());
            }
        }
        Log.d(TAG, "[handleNoProductIdSettings] products=" + Iterables.toString(products));
        return products;
    }

    /**
     * Returns the settings in input order. Settings without a product GUID are rebuilt with the
     * mapped one, and all others are copied unchanged.
     */
    private static List<VtoSetting> mapProductGuids(List<VtoSetting> settings, Map<String, String> productGuids) {
        ImmutableList.Builder<VtoSetting> builder = ImmutableList.builder();
        for (VtoSetting setting : settings) {
            if (TextUtils.isEmpty(setting.skuSetGuid) && TextUtils.isEmpty(setting.productGuid)) {
                if (TextUtils.isEmpty(setting.skuGuid)) {
                    throw new AssertionError("Setting already validate in VtoSetting#Builder.");
                }
                String productGuid = productGuids.get(setting.skuGuid);
                if (TextUtils.isEmpty(productGuid)) {
                    throw new IllegalArgumentException("Can't find product GUID for SKU GUID=" + setting.skuGuid);
                }
                setting = VtoSetting.builder(setting).setProductGuid(productGuid).build();
            }
            builder.add(setting);
        }
        ImmutableList<VtoSetting> mappedResult = builder.build();
        Log.d(TAG, "[handleNoProductIdSettings] mappedResult=" + Iterables.toString(mappedResult));
        return mappedResult;
    }

    /**
     * CACHE_FIRST and UPDATE_FIRST are wrapped in Single.defer, so the cache lookup runs at
     * subscription, not at this call. LookCacheFirstThenUpdateStrategy.newSingle defers
     * internally.
     */
    static Single<YMKPrimitiveData.Look> getDownloadAndApplyLookSingle(String lookGuid, DownloadCacheStrategy strategy,
            Configuration.ImageSource imageSource, ProgressCallback callback, DownloadTaskCancelable cancelable) {
        Log.d(TAG, "[getDownloadAndApplyLookSingle] cacheStrategy=" + strategy);
        Callable<SingleSource<YMKPrimitiveData.Look>> callable;
        switch (strategy) {
            case CACHE_FIRST:
                callable = () -> newLookCacheFirstStrategySingle(lookGuid, callback, imageSource, cancelable);
                break;
            case UPDATE_FIRST:
                callable = () -> newLookUpdateFirstStrategySingle(lookGuid, callback, imageSource, cancelable);
                break;
            case CACHE_FIRST_THEN_UPDATE:
                return LookCacheFirstThenUpdateStrategy.newSingle(lookGuid, imageSource, callback, cancelable);
            default:
                throw new IllegalArgumentException("[getDownloadAndApplyLookSingle] Unknown strategy=" + strategy);
        }
        return Single.defer(callable);
    }

    /**
     * A cached look with a matching id is returned without any network call. Otherwise the look is
     * downloaded under CACHE_FIRST.
     */
    private static SingleSource<YMKPrimitiveData.Look> newLookCacheFirstStrategySingle(String lookGuid,
            ProgressCallback callback, Configuration.ImageSource imageSource, DownloadTaskCancelable cancelable) {
        Optional<YMKPrimitiveData.Look> validLook = getValidLook(lookGuid);
        if (validLook.isPresent()) {
            Log.d(TAG, "[newLookCacheFirstStrategySingle] Look downloaded. lookGuid=" + lookGuid);
            return Single.just(validLook.get());
        }
        Log.d(TAG, "[newLookCacheFirstStrategySingle] Start downloading. lookGuid=" + lookGuid);
        return downloadLookByGuid(lookGuid, callback, DownloadCacheStrategy.CACHE_FIRST, imageSource, cancelable);
    }

    /**
     * A cached look is checked against fresh metadata. A failed metadata query keeps the cached
     * look. A server lastModified newer than the stored look timestamp deletes the cached look and
     * downloads it again. With no cached look, it downloads directly.
     */
    private static SingleSource<YMKPrimitiveData.Look> newLookUpdateFirstStrategySingle(String lookGuid,
            ProgressCallback callback, Configuration.ImageSource imageSource, DownloadTaskCancelable cancelable) {
        Optional<YMKPrimitiveData.Look> validLook = getValidLook(lookGuid);
        if (validLook.isPresent()) {
            Log.d(TAG, "[newLookUpdateFirstStrategySingle] Look status checking. lookGuid=" + lookGuid);
            return LookHandler.fetchLookMetadata(Collections.singletonList(lookGuid))
                    .map(looks -> Optional.of((LookMetadata) looks.get(0)))
                    .onErrorReturn(tr -> {
                        Log.e(TAG, "[newLookUpdateFirstStrategySingle] Query look metadata failed. lookGuid=" + lookGuid, tr);
                        return Optional.<LookMetadata>absent();
                    })
                    .flatMap(lookOptional -> {
                        if (lookOptional.isPresent()) {
                            LookMetadata look = lookOptional.get();
                            if (look.getLastModified() > LookHandler.getLookTimestamp(look)) {
                                Log.d(TAG, "[newLookUpdateFirstStrategySingle] Updating outdated look. lookGuid=" + lookGuid);
                                CacheCleaner.deleteById(look.getGuid(), true);
                                return downloadLook(look, callback, DownloadCacheStrategy.UPDATE_FIRST, imageSource, cancelable);
                            }
                        }
                        return Single.just(validLook.get());
                    });
        }
        Log.d(TAG, "[newLookUpdateFirstStrategySingle] Start downloading. lookGuid=" + lookGuid);
        return downloadLookByGuid(lookGuid, callback, DownloadCacheStrategy.UPDATE_FIRST, imageSource, cancelable);
    }

    /**
     * Cancellation is checked before the request, after the response and before the download, so a
     * cancel at any of those points stops the chain. The first entry that is not invalid, matches
     * the GUID and passes validateLook is used. With none, LookNotFoundException is raised.
     */
    private static SingleSource<YMKPrimitiveData.Look> downloadLookByGuid(String lookGuid, ProgressCallback callback,
            DownloadCacheStrategy strategy, Configuration.ImageSource imageSource, DownloadTaskCancelable cancelable) {
        cancelable.throwIfCanceled();
        Single<List<LookMetadata>> lookMetadataSingle = !TextUtils.isEmpty(lookGuid)
                ? new NetworkCacheRequests.MakeupItemByGuidsBuilder(Collections.singletonList(lookGuid)).build()
                : Single.error(new IllegalArgumentException("Empty look guid."));
        return lookMetadataSingle
                .map(looks -> {
                    cancelable.throwIfCanceled();
                    for (LookMetadata look : looks) {
                        if (!LookMetadata.isInvalid(look) && look.getGuid().equals(lookGuid)) {
                            return validateLook(look);
                        }
                    }
                    throw new LookNotFoundException("No guid matched!");
                })
                .flatMap(look -> {
                    cancelable.throwIfCanceled();
                    return downloadLook(look, callback, strategy, imageSource, cancelable);
                });
    }

    /**
     * Progress reports are cast to ProgressReport and posted through PfCommons.post to the
     * callback. The look metadata is saved only after a successful download, and the emitted look
     * is read back from the templates by GUID.
     */
    private static Single<YMKPrimitiveData.Look> downloadLook(LookMetadata look, ProgressCallback callback,
            DownloadCacheStrategy strategy, Configuration.ImageSource imageSource, DownloadTaskCancelable cancelable) {
        cancelable.throwIfCanceled();
        return LookDownloadHelper.builder(look)
                .setCacheStrategy(strategy)
                .setImageSource(imageSource)
                .setCancelable(cancelable)
                .build()
                .toSingle(report -> PfCommons.post(() -> callback.onProgressChange(((DownloadReport.ProgressReport) report).getProgress())), null)
                .onErrorResumeNext(tr -> Single.error((Throwable) tr))
                .doOnSuccess(result -> LookHandler.saveLookMetadata(look))
                .map(result -> TemplateUtils.getLook(look.getGuid()));
    }

    /**
     * A look counts as valid only when the templates return one whose id equals the requested
     * GUID. An empty GUID or a mismatched id gives Optional.absent.
     */
    static Optional<YMKPrimitiveData.Look> getValidLook(String lookGuid) {
        YMKPrimitiveData.Look look = null;
        if (!TextUtils.isEmpty(lookGuid)) {
            YMKPrimitiveData.Look cachedLook = TemplateUtils.getLook(lookGuid);
            if (cachedLook != null && lookGuid.equals(cachedLook.getId())) {
                look = cachedLook;
            }
        }
        return Optional.fromNullable(look);
    }

    /**
     * Produces one BlushPayload.Setting per color reference j of the matched supported pattern,
     * all sharing its pattern GUID. Each setting gets a full copy of its palette's colors, in
     * which only the selected color receives intensities[j], or the reference's intensity when the
     * caller gave fewer. Returns the matching set item GUIDs in reference order.
     */
    static List<String> fillBlushParameters(
            ApplyEffectCtrl.PayloadCreatorParameters.Builder builder,
            String skuGuid, List<Integer> intensities) {
        List<String> itemGuidList = new ArrayList<>();
        List<BlushPayload.Setting> settings = new ArrayList<>();
        Map<String, YMKPrimitiveData.Palette> paletteCache = new HashMap<>();
        List<SkuSetItem> skuSetItems = EffectTemplates.TemplateSkuSetLookup.getItems(SkuSetUnit.trimSkuSetId(skuGuid));

        // Maps.uniqueIndex throws IllegalArgumentException if two set items share a SKU GUID.
        final Map<String, SkuSetItem> uniqueIndex = Maps.uniqueIndex(skuSetItems, SkuSetItem::getSkuGuid);

        final SkuSetSupportedPattern skuSetSupportedPattern = getMatchedSkuSetSupportedPattern(skuGuid);
        final String patternGuid = skuSetSupportedPattern.patternGuid;
        for (int j = 0; j < skuSetSupportedPattern.colorReferences.size(); j++) {
            SkuSetSupportedPattern.ColorReference colorReference = skuSetSupportedPattern.colorReferences.get(j);
            String paletteGuid = colorReference.paletteGuid;
            // The set items are indexed by SKU GUID but looked up by the reference's palette GUID,
            // so each referenced palette GUID must equal the SKU GUID of a set item.
            final SkuSetItem currentSkuSetItem = uniqueIndex.get(paletteGuid);
            String itemGuid = currentSkuSetItem.getItemGuid();
            itemGuidList.add(itemGuid);

            YMKPrimitiveData.Palette palette;
            // Per-call cache, so a palette referenced by several color references is loaded from
            // the templates once.
            if (paletteCache.containsKey(paletteGuid)) {
                palette = paletteCache.get(paletteGuid);
            } else {
                palette = TemplateUtils.getPalette(colorReference.paletteGuid);
                paletteCache.put(paletteGuid, palette);
            }

            List<YMKPrimitiveData.MakeupColor> colors = EffectTemplates.getColors(palette);
            int paletteColorIndex = 0;
            // An out-of-range index falls back to 0. For example, index 5 in a 3-color palette
            // selects color 0.
            if (colorReference.paletteColorIndex >= 0 && colorReference.paletteColorIndex < colors.size()) {
                paletteColorIndex = colorReference.paletteColorIndex;
            }

            List<YMKPrimitiveData.MakeupColor> colorList = new ArrayList<>(colors.size());
            for (int size = 0; size < colors.size(); size++) {
                // Each color is built anew from the palette color, and intensity is set only on
                // the new object at the selected index.
                YMKPrimitiveData.MakeupColor makeupColor = new YMKPrimitiveData.MakeupColor(colors.get(size));
                if (size == paletteColorIndex) {
                    makeupColor.setIntensity(
                            j < intensities.size() ? (int) intensities.get(j) : colorReference.colorIntensity);
                }
                colorList.add(makeupColor);
            }
            // Arguments: pattern, palette, single-index key such as "pal_1", the chosen color
            // index, the reference position j, and the copied colors.
            BlushPayload.Setting setting = new BlushPayload.Setting(patternGuid,
                                                                    paletteGuid,
                                                                    buildIndexedKey(paletteGuid, paletteColorIndex),
                                                                    paletteColorIndex,
                                                                    j,
                                                                    colorList);
            settings.add(setting);
        }
        builder.setBlushSettings(settings);
        return itemGuidList;
    }

    /**
     * Same construction as fillBlushParameters. The selected color also takes the reference's
     * shimmer and metallic intensities.
     */
    static List<String> fillEyeShadowLinerParameters(
            ApplyEffectCtrl.PayloadCreatorParameters.Builder builder,
            String skuGuid, List<Integer> intensities) {
        List<String> itemGuidList = new ArrayList<>();
        List<EyeShadowLinerPayload.Setting> settings = new ArrayList<>();
        Map<String, YMKPrimitiveData.Palette> cache = new HashMap<>();
        List<SkuSetItem> skuSetItems = EffectTemplates.TemplateSkuSetLookup.getItems(SkuSetUnit.trimSkuSetId(skuGuid));

        final Map<String, SkuSetItem> uniqueIndex = Maps.uniqueIndex(skuSetItems, SkuSetItem::getSkuGuid);

        final SkuSetSupportedPattern skuSetSupportedPattern = getMatchedSkuSetSupportedPattern(skuGuid);
        final String patternGuid = skuSetSupportedPattern.patternGuid;
        for (int j = 0; j < skuSetSupportedPattern.colorReferences.size(); j++) {
            SkuSetSupportedPattern.ColorReference colorReference = skuSetSupportedPattern.colorReferences.get(j);
            String paletteGuid = colorReference.paletteGuid;
            final SkuSetItem currentSkuSetItem = uniqueIndex.get(paletteGuid);
            String itemGuid = currentSkuSetItem.getItemGuid();
            itemGuidList.add(itemGuid);

            YMKPrimitiveData.Palette palette;
            if (cache.containsKey(paletteGuid)) {
                palette = cache.get(paletteGuid);
            } else {
                palette = TemplateUtils.getPalette(colorReference.paletteGuid);
                cache.put(paletteGuid, palette);
            }

            List<YMKPrimitiveData.MakeupColor> colors = EffectTemplates.getColors(palette);
            int paletteColorIndex = 0;
            if (colorReference.paletteColorIndex >= 0 && colorReference.paletteColorIndex < colors.size()) {
                paletteColorIndex = colorReference.paletteColorIndex;
            }

            List<YMKPrimitiveData.MakeupColor> colorList = new ArrayList<>(colors.size());
            for (int size = 0; size < colors.size(); size++) {
                YMKPrimitiveData.MakeupColor makeupColor = new YMKPrimitiveData.MakeupColor(colors.get(size));
                if (size == paletteColorIndex) {
                    makeupColor.setIntensity(
                            j < intensities.size() ? (int) intensities.get(j) : colorReference.colorIntensity);
                    makeupColor.setShimmerIntensity(colorReference.shimmerIntensity);
                    makeupColor.setMetallicIntensity(colorReference.metallicIntensity);
                }
                colorList.add(makeupColor);
            }
            EyeShadowLinerPayload.Setting setting = new EyeShadowLinerPayload.Setting(patternGuid,
                                                                                      paletteGuid,
                                                                                      buildIndexedKey(paletteGuid, paletteColorIndex),
                                                                                      paletteColorIndex,
                                                                                      j,
                                                                                      colorList);
            settings.add(setting);
        }
        builder.setEyeShadowLinerSettings(settings);
        return itemGuidList;
    }

    /**
     * The set id is trimmed for the lookup, but the style is matched against the untrimmed GUID,
     * with the first style as fallback when none matches. A set with no styles, or a chosen style
     * with neither colors nor patterns, throws IllegalArgumentException.
     */
    public static SkuSetWearingStyle getMatchedSkuSetWearingStyle(String skuGuid) {
        List<SkuSetWearingStyle> supportedPatterns =
                EffectTemplates.TemplateSkuSetLookup.getWearingStyles(SkuSetUnit.trimSkuSetId(skuGuid));
        if (MoreCollections.isEmpty(supportedPatterns)) {
            throw new IllegalArgumentException("[getMatchedSkuSetWearingStyle]"
                    + " supportedPatterns is empty!");
        }

        SkuSetWearingStyle matchedPattern = supportedPatterns.get(0);
        for (SkuSetWearingStyle pattern : supportedPatterns) {
            if (Objects.equals(pattern.wearingStyleGuid, skuGuid)) {
                matchedPattern = pattern;
                break;
            }
        }
        if (MoreCollections.isEmpty(matchedPattern.colorReferences)
                && MoreCollections.isEmpty(matchedPattern.patterns)) {
            throw new IllegalArgumentException("[getMatchedSkuSetWearingStyle]"
                    + " colorReferences and patterns are empty!");
        }
        return matchedPattern;
    }

    /**
     * Delegates to getMatchedSkuSetWearingStyle with the same result and exceptions.
     */
    public static SkuSetWearingStyle getMatchedSkuSet(String skuGuid) {
        return getMatchedSkuSetWearingStyle(skuGuid);
    }

    /**
     * Supported-pattern counterpart of getMatchedSkuSetWearingStyle, using the same first-entry
     * fallback. It requires the chosen pattern to have color references.
     */
    private static SkuSetSupportedPattern getMatchedSkuSetSupportedPattern(String skuGuid) {
        List<SkuSetSupportedPattern> supportedPatterns =
                EffectTemplates.TemplateSkuSetLookup.getSupportedPatterns(SkuSetUnit.trimSkuSetId(skuGuid));
        if (MoreCollections.isEmpty(supportedPatterns)) {
            throw new IllegalArgumentException("[getMatchedSkuSetSupportedPattern]"
                    + " supportedPatterns is empty!");
        }

        SkuSetSupportedPattern matchedPattern = supportedPatterns.get(0);
        for (SkuSetSupportedPattern pattern : supportedPatterns) {
            if (Objects.equals(pattern.supportedPatternGuid, skuGuid)) {
                matchedPattern = pattern;
                break;
            }
        }
        if (MoreCollections.isEmpty(matchedPattern.colorReferences)) {
            throw new IllegalArgumentException("[getMatchedSkuSetSupportedPattern]"
                    + " colorReferences is empty!");
        }
        return matchedPattern;
    }

    /**
     * Only the first color matters. Its glow and skin-smooth intensities are copied to the
     * builder, and an empty list throws.
     */
    static void fillFoundationParameters(
            ApplyEffectCtrl.PayloadCreatorParameters.Builder builder,
            List<YMKPrimitiveData.MakeupColor> colors) {
        if (MoreCollections.isEmpty(colors)) {
            throw new IllegalArgumentException("[fillFoundationParameters] color is empty!");
        }

        builder.setGlowIntensity(colors.get(0).getGlowIntensity())
                .setSmoothIntensity(colors.get(0).getSkinSmoothIntensity());
    }

    /**
     * Maps effect ids to color-index keys. One effect maps to "palette_index". An empty list
     * leaves the map unchanged. Several effects all need the same pattern and palette, or nothing
     * is added. In that case each id maps to one key built from their color indexes in mask order.
     * For example, masks 1 and 0 with colors 3 and 1 give "pal_1_3".
     */
    public static void fillEffectIdMap(Map map, List<YMKPrimitiveData.Effect> effects) {
        int size = effects.size();
        if (size == 1) {
            YMKPrimitiveData.Effect effect = effects.get(0);
            String indexedKey = buildIndexedKey(effect.getPaletteGUID(), effect.getPaletteColorIndex());
            map.put(effect.getEffectId(), indexedKey);
            return;
        }

        if (effects.size() < 2) {
            return;
        }

        YMKPrimitiveData.Effect temp = null;
        boolean same = true;
        for (YMKPrimitiveData.Effect effect : effects) {
            if (temp == null) {
                temp = effect;
                continue;
            }

            if (!temp.getPatternGUID().equals(effect.getPatternGUID())
                    || !temp.getPaletteGUID().equals(effect.getPaletteGUID())) {
                same = false;
                break;
            }
        }

        if (!same) {
            return;
        }

        // Sorts the caller's list in place, so the caller sees it in pattern-mask-index order
        // afterwards.
        Collections.sort(effects, (e1, e2) -> e1.getPatternMaskIndex() - e2.getPatternMaskIndex());
        final StringBuilder colorIndicesStringBuilder = new StringBuilder();
        for (YMKPrimitiveData.Effect effect : effects) {
            colorIndicesStringBuilder.append(effect.getPaletteColorIndex()).append(",");
        }

        // remove trailing ','
        colorIndicesStringBuilder.setLength(colorIndicesStringBuilder.length() - 1);
        String indexedKey = buildColorIndexKeyFromString(
                temp.getPaletteGUID(), colorIndicesStringBuilder.toString());
        for (YMKPrimitiveData.Effect effect : effects) {
            map.put(effect.getEffectId(), indexedKey);
        }
    }

    /**
     * Step 1 writes intensities onto the colors at the pattern-palette row's color indexes.
     * Without a row it uses indexes 0 and, if both positions apply, 1. Step 2 starts from
     * LiveSettingCtrl's highlight and contour settings, if enabled and texture is not disabled, or
     * from null. It then replaces the setting for each position the pattern has. A pattern with
     * neither position throws.
     */
    static void fillFaceContourParameters(
            ApplyEffectCtrl.PayloadCreatorParameters.Builder builder, String itemGuid, String itemId,
            String patternGuid, String paletteGuid, String subPaletteGuid,
            List<YMKPrimitiveData.MakeupColor> colors, ItemSubType subType, boolean disableTexture,
            List<Integer> intensities, LiveSettingCtrl liveSettingCtrl) {
        Log.d(TAG, "[fillFaceContourParameters]"
                + " skuGuid=" + itemId
                + " patternGuid=" + patternGuid
                + " paletteGuid" + paletteGuid
                + " subPaletteGuid=" + subPaletteGuid
                + " itemSubType=" + subType.getKey()
                + " colorSize=" + colors.size()
        );
        // step.1 Update intensity.
        if (MoreCollections.isEmpty(colors)) {
            throw new IllegalArgumentException("[fillFaceContourParameters] color is empty");
        }

        SQLiteDatabase database = YMKDatabase.getReadableDatabase();
        PatternItem patternItem = PatternInfoDao.getByID(database, patternGuid);
        if (patternItem == null) {
            throw new IllegalArgumentException(
                    "[fillFaceContourParameters] pattern is not in database, guid="
                            + patternGuid);
        }

        List<Integer> colorIndexList = Collections.emptyList();
        PatternPalette patternPalette = getPatternPaletteInfo(
                database, patternGuid, paletteGuid, subPaletteGuid);
        if (patternPalette != null) {
            colorIndexList = patternPalette.getPaletteColorIndexList();
        }

        boolean withHighlight = TemplateConsts.PatternPosition.HIGHLIGHT.meet(patternItem.getPosition());
        boolean withContour = TemplateConsts.PatternPosition.CONTOUR.meet(patternItem.getPosition());
        // For backward compatible
        if (colorIndexList.isEmpty()) {
            Log.d(TAG, "[fillFaceContourParameters] colorIndexList is empty");
            // Indexes for older data are built in order. Highlight only gives [0], contour only
            // gives [0], and both give [0, 1].
            colorIndexList = new LinkedList<>();
            if (withHighlight) {
                colorIndexList.add(colorIndexList.size());
            }
            if (withContour) {
                colorIndexList.add(colorIndexList.size());
            }
        }

        Log.d(TAG, "[fillFaceContourParameters]"
                + " colors.size()=" + colors.size()
                + ", intensities.size()=" + intensities.size()
                + ", colorIndexList=" + colorIndexList
        );
        for (int j = 0; j < colorIndexList.size(); j++) {
            int i = colorIndexList.get(j);
            // Entry j is skipped and logged when its color index is outside the colors, or when
            // there is no intensity j. For example, 2 indexes with 1 intensity update only the
            // first.
            if (i < 0 || i >= colors.size() || j >= intensities.size()) {
                Log.e(TAG, "[fillFaceContourParameters]"
                        + " colorIndex=" + i
                        + ", colors.size()=" + colors.size()
                        + ", intensityIndex=" + j
                        + ", intensities.size()=" + intensities.size());
                continue;
            }
            colors.get(i).setIntensity(intensities.get(j));
        }

        Log.d(TAG, "[fillFaceContourParameters]"
                + " pattern withHighlight=" + withHighlight
                + " withContour=" + withContour);
        // step.2 Generate payload setting.
        boolean enableByCtrl = !disableTexture && liveSettingCtrl.isEnabled(BeautyMode.FACE_CONTOUR);

        FaceContourPayload.Setting highlightSetting = enableByCtrl
                ? FaceContourSettingHelper.getHighlightSetting(liveSettingCtrl) : null;
        FaceContourPayload.Setting contourSetting = enableByCtrl
                ? FaceContourSettingHelper.getContourSetting(liveSettingCtrl) : null;

        // For backward compatible
        if (colorIndexList.size() >= 2 && withHighlight && withContour) {
            // Both settings are built only when the pattern has both positions and at least two
            // indexes: highlight from index slot 0, contour from slot 1. Both positions with one
            // index fall into the highlight-only branch.
            highlightSetting = new FaceContourPayload.Setting(itemGuid, itemId, patternGuid, paletteGuid,
                                                              subPaletteGuid, colors, subType, 0,
                                                              colorIndexList.get(0));
            contourSetting = new FaceContourPayload.Setting(itemGuid, itemId, patternGuid, paletteGuid,
                                                            subPaletteGuid, colors, subType, 1,
                                                            colorIndexList.get(1));
        } else if (withHighlight) {
            // In the single-position branches, the other setting keeps its LiveSettingCtrl value
            // or null.
            highlightSetting = new FaceContourPayload.Setting(itemGuid, itemId, patternGuid, paletteGuid,
                                                              subPaletteGuid, colors, subType, 0,
                                                              colorIndexList.get(0));
        } else if (withContour) {
            contourSetting = new FaceContourPayload.Setting(itemGuid, itemId, patternGuid, paletteGuid,
                                                            subPaletteGuid, colors, subType, 0,
                                                            colorIndexList.get(0));
        } else {
            throw new IllegalArgumentException("[fillFaceContourParameters] itemSubType="
                    + subType.getKey() + " is not supported");
        }

        builder.setHighlightSetting(highlightSetting)
                .setContourSetting(contourSetting);
    }

    /**
     * A real set GUID (non-empty and not "N/A", compared case-sensitively) takes palettes, shine
     * intensities and ombre values from the set's supported pattern, and color intensities from
     * the colors. Anything else uses the single palette, with the first color's intensity and
     * shine, and with ombre extras only for one-color ombre patterns.
     */
    static void fillHairDyeParameters(
            ApplyEffectCtrl.PayloadCreatorParameters.Builder builder, String skuGuid,
            String patternGuid, String paletteGuid,
            List<YMKPrimitiveData.MakeupColor> colors) {
        if (MoreCollections.isEmpty(colors)) {
            throw new IllegalArgumentException("[fillHairDyeParameters] color is empty!");
        }
        if (!TextUtils.isEmpty(skuGuid) && !"N/A".equals(skuGuid)) {
            final SkuSetSupportedPattern matchedPattern = getMatchedSkuSetSupportedPattern(skuGuid);
            final float ombreRange = matchedPattern.ombreRange;
            final float ombreLineOffset = matchedPattern.ombreLineOffset;

            // Lists.transform returns lazy views. Palettes and shine come from the references and
            // intensities from the colors, so their lengths follow those two lists.
            builder.setPalettes(Lists.transform(matchedPattern.colorReferences, reference -> reference.paletteGuid))
                    .setColorIntensities(Lists.transform(colors, YMKPrimitiveData.MakeupColor::getIntensity))
                    .setShineIntensities(Lists.transform(matchedPattern.colorReferences, reference -> reference.shineIntensity))
                    .setOmbreRange(ombreRange)
                    .setOmbreLineOffset(ombreLineOffset);
            return;
        }

        // Legacy
        int colorIntensity = colors.get(0).getIntensity();
        int shineIntensity = colors.get(0).getShineIntensity();
        YMKPrimitiveData.Pattern pattern = TemplateUtils.getPattern(patternGuid);
        YMKPrimitiveData.HairDyePatternType patternType = YMKPrimitiveData.HairDyePatternType.NONE;
        Optional<PatternPalette> patternPalette = Optional.absent();
        if (pattern != null) {
            patternType = pattern.getHairDyePatternType();
            builder.setHairDyePatternType(patternType);
            patternPalette = PatternPaletteInfoDao.findByPaletteAndPattern(
                    YMKDatabase.getReadableDatabase(), paletteGuid, patternGuid);
        }

        // With no pattern-palette row, PatternPalette.EMPTY supplies the ombre range, line offset
        // and coloring section.
        if (patternType == YMKPrimitiveData.HairDyePatternType.ONE_COLOR_OMBRE) {
            PatternPalette.PatternExtra ombreExtra =
                    patternPalette.isPresent() ? patternPalette.get().getExtra() : PatternPalette.EMPTY;
            builder.setOmbreRange(ombreExtra.getOmbreRange());
            builder.setOmbreLineOffset(ombreExtra.getOmbreLineOffset());
            builder.setColoringSection(ombreExtra.getColoringSection());
        }

        builder.setPalettes(Collections.singletonList(paletteGuid))
                .setColorIntensities(Collections.singletonList(colorIntensity))
                .setShineIntensities(Collections.singletonList(shineIntensity));
    }

    /**
     * Both the pattern row and the pattern-palette row must exist, or IllegalArgumentException is
     * thrown. The color index is the row's first index, or 0 when the row lists none. Thickness
     * and smoothness come from the pattern extra. The enlarge values come from the template
     * pattern, or 0 when there is none.
     */
    static void fillLipLinerParameters(
            ApplyEffectCtrl.PayloadCreatorParameters.Builder builder, String patternGuid,
            String palette, String subPalette, List<YMKPrimitiveData.MakeupColor> colors) {
        List lpList = TextureInfoDao.getByPaletteID(YMKDatabase.getReadableDatabase(), palette);
        PatternPalette.PatternExtra patternExtra = TemplateUtils.getPatternExtra(patternGuid, palette);

        YMKPrimitiveData.Pattern pattern = TemplateUtils.getPattern(patternGuid);

        SQLiteDatabase database = YMKDatabase.getReadableDatabase();
        PatternItem patternItem = PatternInfoDao.getByID(database, patternGuid);
        if (patternItem == null) {
            throw new IllegalArgumentException(
                    "[fillLipLinerParameters] pattern is not in database, patternGuid="
                            + patternGuid);
        }

        PatternPalette patternPalette = getPatternPaletteInfo(
                database, patternGuid, palette, subPalette);
        if (patternPalette == null) {
            throw new IllegalArgumentException(
                    "[fillLipLinerParameters] PatternPaletteInfo is not in database"
                            + ", patternGuid=" + patternGuid
                            + ", paletteGuid=" + palette
                            + ", subPaletteGuid=" + subPalette);
        }
        int colorIndex = 0;
        List<Integer> colorIndexList = patternPalette.getPaletteColorIndexList();
        if (!colorIndexList.isEmpty()) {
            colorIndex = colorIndexList.get(0);
        }

        LipLinerPayload.Setting setting = new LipLinerPayload.Setting(patternGuid, palette,
                                                                      subPalette, colorIndex,
                                                                      patternItem.getPosition(),
                                                                      colors);
        // guidToType receives the palette's texture rows and a function that reads the texture id
        // of the first row.
        builder.setLipLinerType(LipLinerPayload.guidToType(
                lpList,
                textures -> ((PaletteData) textures.get(0)).getTextureId()
        )).setLipLinerThickness(patternExtra.getThickness())
                .setLipLinerSmoothness(patternExtra.getSmoothness())
                .setLipLinerWidthEnlarge(pattern != null ? pattern.getWidthEnlarge() : 0)
                .setLipLinerUpperEnlarge(pattern != null ? pattern.getUpperEnlarge() : 0)
                .setLipLinerLowerEnlarge(pattern != null ? pattern.getLowerEnlarge() : 0)
                .setLipLinerSettings(Collections.singletonList(setting));
    }

    /**
     * Copies the under-eye color intensity and coverage level stored for this pattern and palette
     * into the builder.
     */
    static void fillUnderEyeParameters(
            ApplyEffectCtrl.PayloadCreatorParameters.Builder builder, String patternGuid,
            String paletteGuid) {
        PatternPalette.PatternExtra patternExtra =
                PatternPaletteInfoDao.getExtra(
                        YMKDatabase.getReadableDatabase(),
                        patternGuid,
                        paletteGuid);
        builder.setColorUnderEyeIntensity(patternExtra.getColorUnderEyeIntensity())
                .setCoverageLevel(patternExtra.getCoverageLevel());
    }

    /**
     * Each brow value is taken from the pattern extra unless it equals -1000, or -1 for
     * definition. In that case the first mask of the pattern supplies it. For example an extra
     * thickness of 40 is kept, while -1000 takes the mask's thickness. A pattern without masks
     * throws at get(0).
     */
    static void fillBrowParameters(
            ApplyEffectCtrl.PayloadCreatorParameters.Builder builder, String patternGuid,
            String paletteGuid) {
        PatternPalette.PatternExtra patternExtra =
                PatternPaletteInfoDao.getExtra(
                        YMKDatabase.getReadableDatabase(),
                        patternGuid,
                        paletteGuid);

        YMKPrimitiveData.Mask mask = TemplateUtils.getMasks(patternGuid).get(0);

        builder.setBrowPositionX(patternExtra.getBrowPositionX() != -1000
                ? patternExtra.getBrowPositionX() : mask.getBrowPositionX())
                .setBrowPositionY(patternExtra.getBrowPositionY() != -1000
                        ? patternExtra.getBrowPositionY() : mask.getBrowPositionY())
                .setBrowThickness(patternExtra.getBrowThickness() != -1000
                        ? patternExtra.getBrowThickness() : mask.getBrowThickness())
                .setBrowCurvature(patternExtra.getBrowCurvature() != -1000
                        ? patternExtra.getBrowCurvature() : mask.getBrowCurvature())
                .setBrowDefinition(patternExtra.getBrowDefinition() != -1
                        ? patternExtra.getBrowDefinition() : mask.getBrowDefinition())
                .setBrowHeadLocation(patternExtra.getBrowHeadLocation() != -1000
                        ? patternExtra.getBrowHeadLocation() : mask.getBrowHeadLocation())
                .setBrowTailLocation(patternExtra.getBrowTailLocation() != -1000
                        ? patternExtra.getBrowTailLocation() : mask.getBrowTailLocation());
    }

    /**
     * Turns a sub-palette key into a comma list and finds the matching row. For example ("pal",
     * "pal_0_2") becomes "0, 2". A bare "-1" becomes "", and empty parts are dropped. Any parse
     * failure is logged and returns null, which callers treat as no row.
     */
    private static PatternPalette getPatternPaletteInfo(
            SQLiteDatabase database, String patternGuid,
            String paletteGuid, String subPaletteGuid) {
        // For backward compatible
        String indexes = subPaletteGuid.replace(paletteGuid + "_", "");
        if ("-1".equals(indexes.trim())) {
            indexes = "";
        }
        String colorIndexes;
        try {
            colorIndexes = FluentIterable.from(indexes.split("_"))
                    .filter(StringPredicates.notEmpty())
                    .transform(index -> TemplateConsts.atoi(index.trim()))
                    .join(Joiner.on(", "));
        } catch (Throwable tr) {
            Log.e(TAG, "[getPatternPaletteInfo] failed.", tr);
            return null;
        }
        return PatternPaletteInfoDao.getByPaletteIdPatternIdAndColorIndex(database, paletteGuid, patternGuid, colorIndexes);
    }

    /**
     * Parses a key's indexes. For example ("sp", "sp_1_4") gives [1, 4]. Any unparsable part,
     * including the "" left by an empty key, makes Integer.parseInt throw, and the method returns
     * an empty list.
     */
    static List<Integer> extractPaletteColorIndexes(String subPaletteGuid, String pairsStr) {
        String indexes = pairsStr.replace(subPaletteGuid + "_", "");
        try {
            return FluentIterable.from(indexes.split("_"))
                    .transform(index -> Integer.parseInt(index.trim()))
                    .toList();
        } catch (Throwable tr) {
            Log.e(TAG, "[extractPaletteColorIndexes] failed", tr);
            return Collections.emptyList();
        }
    }

    /**
     * Returns one intensity per palette color, or an empty list when no pattern-palette row
     * matches. Without stored indexes, color i takes the caller's i-th value, then the row's, then
     * the default. With indexes, color i takes the value at its position in the index list. For
     * example, indexes [2, 0] with row intensities [70, 40] give 40, default, 70, default for four
     * colors.
     */
    private static List<Integer> getSubPaletteIntensities(final String patternGuid,
                                                          final String paletteGuid,
                                                          final String subPaletteGuid,
                                                          int colorSize,
                                                          List<Integer> colorIntensities,
                                                          int defaultIntensity) {
        PatternPalette patternPalette = getPatternPaletteInfo(
                YMKDatabase.getReadableDatabase(), patternGuid, paletteGuid, subPaletteGuid);
        if (patternPalette == null) {
            return Collections.emptyList();
        }

        List<Integer> intensities = new ArrayList<>(colorSize);
        Log.d(TAG, "[getSubPaletteIntensities]"
                + " colorIndex=[" + patternPalette.getPaletteColorIndex() + "]"
                + " colorIntensities=[" + patternPalette.getColorIntensities() + "]");

        List<Integer> colorIndices = patternPalette.getPaletteColorIndexList();
        List<Integer> colorIntensities2 = patternPalette.getColorIntensityList();
        if (colorIndices.isEmpty()) {
            for (int i = 0; i < colorSize; i++) {
                int index;
                if (i < colorIntensities.size()) {
                    index = colorIntensities.get(i);
                } else if (i < colorIntensities2.size()) {
                    index = colorIntensities2.get(i);
                } else {
                    index = defaultIntensity;
                }
                intensities.add(index);
            }
        } else {
            for (int i = 0; i < colorSize; i++) {
                int index = colorIndices.indexOf(i);
                if (index < 0) {
                    index = defaultIntensity;
                } else if (index < colorIntensities.size()) {
                    index = colorIntensities.get(index);
                } else if (index < colorIntensities2.size()) {
                    index = colorIntensities2.get(index);
                } else {
                    index = defaultIntensity;
                }
                intensities.add(index);
            }
        }

        return intensities;
    }

    /**
     * Palette colors are passed with the per-color intensities from getSubPaletteIntensities to
     * TemplateWorkarounds.updateColors. When no row matches, that list is empty and only
     * defaultIntensity is available to it.
     */
    static List<YMKPrimitiveData.MakeupColor> buildSubPaletteColors(
            String patternGuid, final String paletteGuid, final String subPaletteGuid,
            List<Integer> intensities, int defaultIntensity) {
        List<YMKPrimitiveData.MakeupColor> colors = EffectTemplates.getColors(TemplateUtils.getPalette(paletteGuid));
        List<Integer> validIndices = getSubPaletteIntensities(patternGuid, paletteGuid, subPaletteGuid, colors.size(), intensities, defaultIntensity);
        TemplateWorkarounds.updateColors(colors, validIndices, defaultIntensity);
        return colors;
    }

    /**
     * Public delegate to CacheCleaner.deleteById, also used by getSkuMetadataToUpdate to drop an
     * older stored SKU.
     */
    @Keep
    public static void cacheCleanerDeleteById(String id, boolean deleteAll) {
        CacheCleaner.deleteById(id, deleteAll);
    }

    /**
     * Cache-first-then-update for looks. A cached look is returned immediately, and one background
     * update per GUID is tracked by a row in CacheStrategyForCacheFirstThenUpdateDao. The update
     * stores the newer metadata and downloads without progress. updateDownloadedLook later applies
     * a stored row and always removes it, and an uncached look is downloaded directly.
     */
    @Instrumented
    static final class LookCacheFirstThenUpdateStrategy {
        private static final String TAG = "LookCacheFirstThenUpdateStrategy";

        static Single<YMKPrimitiveData.Look> newSingle(String lookGuid, Configuration.ImageSource imageSource,
                ProgressCallback callback, DownloadTaskCancelable cancelable) {
            return Single.defer(() -> {
                Optional<YMKPrimitiveData.Look> validLook = ApplyEffectUtility.getValidLook(lookGuid);
                if (validLook.isPresent()) {
                    Log.d(TAG, "[newSingle] Look status checking. lookGuid=" + lookGuid);
                    // The row check and the insert of a new DOWNLOADING row run inside one
                    // runInTransaction call on the strategy table's database. A look that already
                    // has a row is returned without starting another update.
                    if (DBUtility.runInTransaction(CacheStrategyForCacheFirstThenUpdateDao.getDatabase(),
                            () -> isUpdatingOrUpdated(lookGuid))) {
                        return Single.just(validLook.get());
                    }
                    ApplyEffectUtility.addDisposableToLookHandler(() -> startLookUpdateTask(lookGuid, imageSource, cancelable));
                    return Single.just(validLook.get());
                }
                Log.d(TAG, "[newSingle] Start downloading. lookGuid=" + lookGuid);
                return ApplyEffectUtility.downloadLookByGuid(lookGuid, callback,
                        DownloadCacheStrategy.CACHE_FIRST_THEN_UPDATE, imageSource, cancelable);
            });
        }

        /**
         * Any existing row counts, whatever its state. Otherwise a DOWNLOADING row with empty
         * metadata is inserted as a placeholder, which is why this must run inside the transaction
         * above.
         */
        private static Boolean isUpdatingOrUpdated(String lookGuid) {
            Optional<CacheStrategyForCacheFirstThenUpdateDao.Row> row = CacheStrategyForCacheFirstThenUpdateDao.findByGuid(lookGuid);
            if (row.isPresent()) {
                Log.d(TAG, "Look is updating or updated. lookGuid=" + lookGuid + ", state=" + row.get().state);
                return Boolean.TRUE;
            }
            insertDownloadingRecord(lookGuid, null);
            return Boolean.FALSE;
        }

        /**
         * Fetches the look's current metadata and uses the first entry. A newer version has its
         * metadata saved into the row and is downloaded at LOW priority, with progress, status
         * checks and modified-date updates turned off. An up-to-date look has its row deleted. On
         * failure the row is deleted too, so a later call can start again.
         */
        private static Disposable startLookUpdateTask(String lookGuid, Configuration.ImageSource imageSource,
                DownloadTaskCancelable cancelable) {
            return new NetworkCacheRequests.MakeupItemByGuidsBuilder(Collections.singletonList(lookGuid), true).build()
                    .map(looks -> looks.get(0))
                    .flatMap(look -> {
                        if (look.getLastModified() > LookHandler.getLookTimestamp(look)) {
                            insertDownloadingRecord(lookGuid, look);
                            Log.d(TAG, "[startLookUpdateTask] Updating outdated look. lookGuid=" + lookGuid);
                            return LookDownloadHelper.builder(look)
                                    .setReportProgress(false)
                                    .setCheckStatus(false)
                                    .setUpdateModifiedDate(false)
                                    .setCacheStrategy(DownloadCacheStrategy.CACHE_FIRST_THEN_UPDATE)
                                    .setImageSource(imageSource)
                                    .setCancelable(cancelable)
                                    .setPriority(NetworkTaskManager.TaskPriority.LOW)
                                    .build()
                                    .toSingle()
                                    .onErrorResumeNext(tr -> Single.error((Throwable) tr));
                        }
                        Log.d(TAG, "Look is up-to-date. lookGuid=" + lookGuid);
                        CacheStrategyForCacheFirstThenUpdateDao.deleteByGuid(lookGuid);
                        return Single.just(look);
                    })
                    .subscribe(result -> {
                        // Success marks the GUID DOWNLOADED, both after a download and on the
                        // up-to-date path whose row was deleted just before.
                        Log.d(TAG, "[startLookUpdateTask] Look updated. lookGuid=" + lookGuid);
                        CacheStrategyForCacheFirstThenUpdateDao.updateState(lookGuid,
                                CacheStrategyForCacheFirstThenUpdateDao.State.DOWNLOADED);
                    }, tr -> {
                        Log.e(TAG, "[startLookUpdateTask] Update look failed. lookGuid=" + lookGuid, (Throwable) tr);
                        CacheStrategyForCacheFirstThenUpdateDao.deleteByGuid(lookGuid);
                    });
        }

        /**
         * Applies a stored update. A row whose JSON cannot be parsed, such as the "" placeholder,
         * is deleted and skipped. Otherwise the old look is deleted, downloaded again with force,
         * its metadata saved and the makeup table updated. The finally block always removes the
         * row, even if a step fails.
         */
        static void updateDownloadedLook(CacheStrategyForCacheFirstThenUpdateDao.Row row,
                Configuration.ImageSource imageSource) {
            LookMetadata look;
            try {
                look = new LookMetadata(new JSONObject(row.jsonString));
            } catch (JSONException e) {
                Log.e(TAG, "[updateDownloadedLook] Parse JSON failed. row=" + row, e);
                CacheStrategyForCacheFirstThenUpdateDao.deleteByGuid(row.guid);
                return;
            }
            Log.d(TAG, "[updateDownloadedLook] MakeupItemMetadata parsed.");
            try {
                CacheCleaner.deleteById(row.guid, true);
                Log.d(TAG, "[updateDownloadedLook] Old look deleted.");
                // getUninterruptibly blocks the calling thread until the forced download finishes,
                // and interrupts do not end the wait early, so this must not run on the main
                // thread.
                Uninterruptibles.getUninterruptibly(LookDownloadHelper.builder(look).setForceDownload(true)
                        .setImageSource(imageSource).build().toFuture(null));
                Log.d(TAG, "[updateDownloadedLook] Look updated.");
                LookHandler.saveLookMetadata(look);
                Log.d(TAG, "[updateDownloadedLook] Modified date updated.");
                MakeupDao.update(YMKDatabase.getWritableDatabase(), look.getId(), look);
                Log.d(TAG, "[updateDownloadedLook] MakeupItemMetadata updated.");
            } catch (Throwable e) {
                Log.e(TAG, "[updateDownloadedLook] updateDownloadedLook failed.", e);
            } finally {
                CacheStrategyForCacheFirstThenUpdateDao.deleteByGuid(row.guid);
                Log.d(TAG, "[updateDownloadedLook] Record deleted.");
            }
        }

        /**
         * Stores a DOWNLOADING row for the look. The metadata is the look's JSON text, or "" when
         * no metadata is known yet, as for the placeholder row inserted by isUpdatingOrUpdated.
         */
        private static void insertDownloadingRecord(String lookGuid, LookMetadata look) {
            CacheStrategyForCacheFirstThenUpdateDao.ItemType type = CacheStrategyForCacheFirstThenUpdateDao.ItemType.LOOK;
            String metadata;
            if (look != null) {
                JSONObject object = look.toJson();
                metadata = !(object instanceof JSONObject) ? object.toString() : JSONObjectInstrumentation.toString(object);
            } else {
                metadata = "";
            }
            CacheStrategyForCacheFirstThenUpdateDao.State state = CacheStrategyForCacheFirstThenUpdateDao.State.DOWNLOADING;
            CacheStrategyForCacheFirstThenUpdateDao.addOrUpdate(new CacheStrategyForCacheFirstThenUpdateDao.Row(lookGuid,
                    type, metadata, state));
        }
    }
}
