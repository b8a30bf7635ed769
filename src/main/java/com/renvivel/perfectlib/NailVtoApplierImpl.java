/*
 * Implements nail virtual try-on on top of an abstract renderer. It turns a look, a list of VTO
 * settings, a list of effect IDs, an intensity map or a clear request into a HandARParameters
 * value that has five per-finger finish slots. It renders that value through renderParameters and
 * hands the bitmap to a callback on the main thread. Each public entry point runs on the main
 * thread and bumps a sequence counter (two when it downloads). It queues work on a single-thread
 * download scheduler and then on a single-thread apply scheduler, and each worker step throws
 * SkipCallbackException if a newer request has since bumped the counter. currentParameters holds
 * the last rendered state: partial updates duplicate it or merge into it, and applyParameters
 * replaces it after each render.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;

import com.cyberlink.clgpuimage.hand.CLHandARFilter.HandARMetadata;
import com.cyberlink.clgpuimage.hand.CLHandARFilter.HandARParameters;
import com.cyberlink.clgpuimage.hand.CLHandARFilter.NailArtImage;
import com.cyberlink.clgpuimage.hand.CLHandARFilter.NailFinishType;
import com.cyberlink.clgpuimage.hand.CLHandARFilter.NailPbrFinish;
import com.cyberlink.clgpuimage.hand.CLHandARFilter.NailTipMode;
import com.cyberlink.clgpuimage.hand.CLHandARFilter.NailTipShape;
import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.exceptions.LookNotFoundException;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.Effect;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.MakeupColor;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.Mask;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.Palette;
import com.renvivel.perfectlib.makeupcam.template.EffectInfo;
import com.renvivel.perfectlib.makeupcam.template.TemplateConsts;
import com.renvivel.perfectlib.ph.camera.NailTemplateParams;
import com.renvivel.perfectlib.ph.clflurry.ApplyFeatureEvent;
import com.renvivel.perfectlib.ph.clflurry.CaptureEvent;
import com.renvivel.perfectlib.ph.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import com.renvivel.perfectlib.ph.database.mcsdk.SkuAndShadeIdMappingDatabase;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPalette;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuData;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuItemDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord.ItemRecord.EarringsOrNail.WearingStyleSkuItem;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.template.idc.IdcPalette;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKFeatures$EventFeature;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

abstract class NailVtoApplierImpl extends NailVtoApplier
{
    /**
     * Used as the tag for every log line and as the prefix of both worker thread names, so two
     * appliers built with different tags can be told apart in thread dumps.
     */
    final String logTag;
    /**
     * Supplied by the caller and shared with it. Every subscription made here is added to it, as
     * is the executor shutdown action, so disposing it drops pending callbacks and stops both
     * worker threads.
     */
    private final CompositeDisposable disposables;
    /**
     * Wraps a single-thread executor, so download steps run one at a time in the order they were
     * submitted.
     */
    private final Scheduler downloadScheduler;
    /**
     * Also wraps a single-thread executor. In this class every read and write of currentParameters
     * happens in work scheduled here, so apply steps see each other's results in submission order.
     */
    private final Scheduler applyScheduler;

    /**
     * Bumped on the main thread by each request that downloads. A download step throws
     * SkipCallbackException once the counter no longer equals the value it captured.
     */
    private final AtomicInteger downloadTaskCounter = new AtomicInteger();
    /**
     * Bumped on the main thread by every request that changes what is rendered, including the
     * download paths. Query calls such as getEffectIds leave it alone.
     */
    private final AtomicInteger applyTaskCounter = new AtomicInteger();

    /**
     * Cancel handle of the latest download. A new download request cancels it before it installs
     * its own. It starts as NOP, so the first cancel has no effect.
     */
    private Cancelable currentCancelable = DownloadTaskCancelable.NOP;

    /**
     * Read from the global configuration once, when this object is built, and passed to every look
     * and SKU download.
     */
    final Configuration.ImageSource imageSource = PerfectLib.configuration.imageSource;

    /**
     * Page type given to each TryoutEvent sent after an apply.
     */
    final TryoutEvent.PageType eventConfig;
    /**
     * Last rendered state. It starts with every finger slot in its default state and is replaced
     * by applyParameters after each render.
     */
    HandARParameters currentParameters = new HandARParameters();

    NailVtoApplierImpl(final String logTag, final CompositeDisposable disposables, TryoutEvent.PageType eventConfig)
    {
        // The constructor only stores the collaborators and builds the two schedulers; it renders
        // nothing and reads no database.
        this.logTag = logTag;
        this.disposables = disposables;
        this.eventConfig = eventConfig;
        // One dedicated thread for downloads keeps a slow network fetch from delaying apply work
        // that is already queued on the other thread.
        final ExecutorService downloadExecutor = Executors.newSingleThreadExecutor(
                NamedThreadFactory.withName(logTag + "#downloadTaskExecutor")
        );
        // Schedulers.from keeps using this executor, so the thread lives until the shutdown action
        // below runs.
        downloadScheduler = Schedulers.from(downloadExecutor);
        final ExecutorService applyExecutor = Executors.newSingleThreadExecutor(
                NamedThreadFactory.withName(logTag + "#applyTaskExecutor")
        );
        applyScheduler = Schedulers.from(applyExecutor);
        // The target's release disposes its task disposables, and with them these threads.
        disposables.add(Disposables.fromAction(() -> {
            downloadExecutor.shutdown();
            applyExecutor.shutdown();
        }));
    }

    /**
     * Subclasses render the given parameters and return a future whose value applyParameters casts
     * to Bitmap. A null value becomes Optional.absent. The future is awaited without interruption
     * on the apply thread, which blocks later apply steps until it completes.
     */
    abstract ListenableFuture renderParameters(HandARParameters parametersForRendering);

    /**
     * Returns the pattern's per-finger tip ratio. fillNailFinish copies this scale into
     * m_aspect_ratio when the pattern is a tip mode. Any other position value throws
     * AssertionError.
     */
    private static float getPatternTipRatio(NailPosition nailPosition, YMKPrimitiveData.Pattern pattern) {
        switch (nailPosition) {
            case THUMB:
                return pattern.tipRatioThumb;
            case FOREFINGER:
                return pattern.tipRatioFore;
            case MIDDLE_FINGER:
                return pattern.tipRatioMiddle;
            case RING_FINGER:
                return pattern.tipRatioRing;
            case LITTLE_FINGER:
                return pattern.tipRatioLittle;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Maps a finger to its slot in the five-element nail arrays: THUMB 0, FOREFINGER 1,
     * MIDDLE_FINGER 2, RING_FINGER 3, LITTLE_FINGER 4. toEffectIds, applyIntensities and
     * collectIntensities index the arrays with the same literals, so the order must stay the same
     * in all four places.
     */
    private static int getFingerIndex(NailPosition nailPosition) {
        switch (nailPosition) {
        case THUMB:
            return 0;
        case FOREFINGER:
            return 1;
        case MIDDLE_FINGER:
            return 2;
        case RING_FINGER:
            return 3;
        case LITTLE_FINGER:
            return 4;
        default:
            throw new AssertionError();
        }
    }

    /**
     * Converts a finish name into a NailFinishType ordinal. Sheer, Metallic, Jelly and Matte match
     * with or without the V2 suffix, while ShimmerCoarse, ShimmerFine, Textured and Pearl match
     * only in their V2 spelling. Matching is case-sensitive, so "MatteV2" gives NailFinishMatte
     * but "matteV2" falls to NailFinishCream. The result is an ordinal and therefore never
     * negative.
     */
    private static int toFinishTypeOrdinal(String nailType)
    {
        NailFinishType nailFinishType;
        // TextUtils.isEmpty is true for both null and "", so a missing finish name takes the cream
        // branch below instead of throwing from the string switch.
        if(!TextUtils.isEmpty(nailType)) {
            switch (nailType) {
            case "Sheer":
            case "SheerV2":
                nailFinishType = NailFinishType.NailFinishSheer;
                break;
            case "Metallic":
            case "MetallicV2":
                nailFinishType = NailFinishType.NailFinishMetallic;
                break;
            case "Jelly":
            case "JellyV2":
                nailFinishType = NailFinishType.NailFinishJelly;
                break;
            case "Matte":
            case "MatteV2":
                nailFinishType = NailFinishType.NailFinishMatte;
                break;
            case "ShimmerCoarseV2":
                nailFinishType = NailFinishType.NailFinishShimmerCoarse;
                break;
            case "ShimmerFineV2":
                nailFinishType = NailFinishType.NailFinishShimmerFine;
                break;
            case "TexturedV2":
                nailFinishType = NailFinishType.NailFinishTextured;
                break;
            case "PearlV2":
                nailFinishType = NailFinishType.NailFinishPearl;
                break;
            default:
                nailFinishType = NailFinishType.NailFinishCream;
                break;
            }
        }
        else {
            nailFinishType = NailFinishType.NailFinishCream;
        }
        return nailFinishType.ordinal();
    }

    // first: resolved settings, second: settings whose product could not be mapped
    private static Pair resolveEffects(List effects, boolean isMappingMode)
    {
        // The branch depends on the global configuration flag. The isMappingMode argument is
        // passed on to handleNoSkuGuidSettings in the other branch. initialStatuses collects the
        // replacement settings that toMappedSetting creates for rows with no mapping.
        final List initialStatuses = new ArrayList();
        final Single single;
        final Function mapping;
        if (PerfectLib.configuration.isMappingMode) {
            // Each lookup runs on the io scheduler. flatMapSingle emits results as lookups finish,
            // so the resolved list need not keep the input order.
            single = Observable.fromIterable(effects)
                    .subscribeOn(Schedulers.io())
                    .flatMapSingle(setting -> mapToProductSetting(initialStatuses, (VtoSetting) setting))
                    .toList();
            // The list inside the pair is the same one the lookups append to. It is read only
            // after toList completes.
            mapping = result -> Pair.create(result, initialStatuses);
        }
        else {
            // No product mapping is done here, so initialStatuses stays empty and downloadSkus
            // treats every resolved setting as mapped.
            single = ApplyEffectUtility.handleNoSkuGuidSettings(effects, isMappingMode, null);
            mapping = result -> Pair.create(result, initialStatuses);
        }

        // blockingGet holds the calling worker thread until every lookup finishes, and rethrows
        // the first error, which then reaches the subscriber's failure branch.
        final Pair pair = (Pair) single
                .map(mapping)
                .blockingGet();

        return pair;
    }

    private static SingleSource mapToProductSetting(List addedSettings, VtoSetting setting)
    {
        // Looks up the mapping row for the setting's product and SKU, then turns the row into a
        // setting through toMappedSetting.
        return ProductMappingUtility.getIdRowSingle(setting.productGuid, setting.skuGuid)
                .map(row -> toMappedSetting(setting, addedSettings, row));
    }

    /**
     * IdRow.EMPTY means no mapping exists. The replacement keeps only a product guid taken from the
     * input skuGuid. It is recorded in addedSettings so downloadSkus can download it by that guid
     * and look the mapping up afterwards.
     */
    private static VtoSetting toMappedSetting(VtoSetting setting, List addedSettings, IdRow row)
    {
        if (IdRow.EMPTY == row) {
            final VtoSetting newSetting = VtoSetting.builder().setProductGuid(setting.skuGuid).build();
            addedSettings.add(newSetting);
            return newSetting;
        }
        // For a found row the builder copies every other field of the input, so the nail position
        // and wearing style carry over. Only the two IDs are replaced, by the row's SKU guid and
        // item guid.
        return VtoSetting.builder(setting).setProductGuid(row.getSkuGuid()).setSkuGuid(row.getSkuItemGuid()).build();
    }

    /**
     * The first argument holds the new finishes and the second the current state. The result
     * starts as a duplicate of the current state. It takes the skin smoothing values and lookGuid
     * from the new parameters, and takes a finger from the new parameters only where that finger
     * is enabled there. Example: new parameters enable thumb and ring and the current state
     * enables all five, so the result has the new thumb and ring and keeps the old fore, middle
     * and little fingers.
     */
    private static HandARParameters mergeNailParameters(HandARParameters parametersToBeRendered, HandARParameters parametersForRendering)
    {
        final HandARParameters mergedParameters = parametersForRendering.duplicate();

        mergedParameters.skin_smooth_intensity = parametersToBeRendered.skin_smooth_intensity;
        mergedParameters.skin_smooth_color_intensity = parametersToBeRendered.skin_smooth_color_intensity;
        mergedParameters.lookGuid = parametersToBeRendered.lookGuid;
        for (int i = 0; i < 5; ++i)
        {
            final NailPbrFinish nailPbrFinish = parametersToBeRendered.nail_pbr_finish[i];
            // A finger that is disabled in the new parameters leaves the current finger unchanged.
            // That is why applying one finger never clears the others; clearing goes through
            // clearNailPositions or clearAll instead.
            if(nailPbrFinish.is_enabled) {
                mergedParameters.nail_pbr_finish[i] = nailPbrFinish;
                mergedParameters.nail_art_images[i] = parametersToBeRendered.nail_art_images[i];
                mergedParameters.is_nail_art_image_changed[i] = parametersToBeRendered.is_nail_art_image_changed[i];
                // The tip parameter, tip shape and image arrays move together with the finish, so
                // a finger cannot end up with a new finish but an old tip shape.
                mergedParameters.nail_tip_parameter[i] = parametersToBeRendered.nail_tip_parameter[i];
                mergedParameters.nail_tip_shapes[i] = parametersToBeRendered.nail_tip_shapes[i];
                mergedParameters.is_nail_tip_shape_changed[i] = parametersToBeRendered.is_nail_tip_shape_changed[i];
            }
        }
        // Set unconditionally, so the merged result is rendered as PBR even when the current state
        // was the empty default.
        mergedParameters.is_pbr = true;
        return mergedParameters;
    }

    private HandARParameters parametersFromLook(YMKPrimitiveData.Look look)
    {
        // A fresh parameter set, so applying a look replaces every finger instead of merging with
        // currentParameters.
        HandARParameters tmpParameters = new HandARParameters();
        String logMsg;
        final List<Effect> effects = EffectTemplates.getEffects(look);
        //NailPbrFinishSetting
        for(Effect effect : effects)
        {
            // An effect whose nail position string matches no finger falls through this loop and
            // is ignored. When two effects name the same finger, the later one overwrites the slot
            // fields that both set.
            for(NailPosition nailPosition : NailPosition.values())
            {
                if(nailPosition.lookString.equals(effect.getExtras().getNailPosition()))
                {
                    final String paletteGuid = effect.getPaletteGUID();
                    final Palette palette = EffectTemplates.getPalette(paletteGuid);
                    // A palette that cannot be found is logged and skipped, and that finger stays
                    // disabled.
                    if(palette != null){
                        final List<MakeupColor> paletteColors = EffectTemplates.getPaletteColors(palette);
                        String skuGuid = palette.getSkuGUID();

                        // The palette guid doubles as the SKU item guid only when the palette
                        // carries a SKU guid. Otherwise the finish records a null item guid.
                        final String skuItemGuid = !TextUtils.isEmpty(skuGuid) ? paletteGuid : null;

                        // A palette that has colors is a plain polish: its finish parameters come
                        // from the palette's extra data, and the first color is the nail color.
                        if(!MoreCollections.isEmpty(paletteColors)){
                            // Gson returns null for null input, so a palette without extra data
                            // fails here with an explicit message instead of a
                            // NullPointerException later.
                            final IdcPalette.FinishSettings finishSettings = GsonHelper.GSON.fromJson(palette.getExtraData(), IdcPalette.FinishSettings.class);
                            if (finishSettings == null) {
                                throw new IllegalStateException("No extra info in palette " + paletteGuid);
                            }
                            // The builder's generic fields act as named slots: polishIndex holds
                            // transparency, startX roughness, colorIndex reflection, alpha
                            // contrast, and imageUrl the finish type name. fillNailFinish reads
                            // them back with the same mapping. Empty or unparsable strings become
                            // 0.
                            final NailTemplateParams payload = new NailTemplateParams.Builder()
                                    .setNailPosition(nailPosition)
                                    .setMakeupColor(paletteColors.get(0))
                                    .setPolishIndex(TextUtils.isEmpty(finishSettings.transparency) ? 0 : TemplateConsts.atoi(finishSettings.transparency, 0))
                                    .setStartX(TextUtils.isEmpty(finishSettings.roughness) ? 0 : TemplateConsts.atoi(finishSettings.roughness, 0))
                                    .setColorIndex(TextUtils.isEmpty(finishSettings.reflection) ? 0 : TemplateConsts.atoi(finishSettings.reflection, 0))
                                    .setAlpha(TextUtils.isEmpty(finishSettings.contrast) ? 0 : TemplateConsts.atoi(finishSettings.contrast, 0))
                                    .setImageUrl(finishSettings.finishType)
                                    .build();
                            // applyExtras lets the look's own effect extras override the palette
                            // defaults before the slot is filled.
                            fillNailFinish(tmpParameters, applyExtras(effect, payload), skuGuid, skuItemGuid, paletteGuid, "");

                        }
                        else {
                            logMsg = "[fillNailFinishSetting][Look] No color in paletteGuid=" + paletteGuid;
                            Log.d(logTag, logMsg);

                            // A palette without colors stands for a pattern. Its pattern guid
                            // comes from the effect, not from the palette.
                            String patternGuid = effect.getPatternGUID();
                            final YMKPrimitiveData.Pattern pattern = TemplateUtils.getPattern(patternGuid);
                            if (pattern != null) {
                                String imageTag = null;
                                // Any texture mode other than plain polish color needs a mask
                                // image. Only the first mask's source is used as the image tag,
                                // and having no mask at all is an error.
                                if(!NailTemplateParams.TemplateType.POLISH_COLOR.label.equalsIgnoreCase(pattern.textureMode)) {
                                    final List<Mask> masks = TemplateUtils.getPatternMasks(patternGuid);
                                    if (MoreCollections.isEmpty(masks)) {
                                        throw new IllegalStateException("No pattern masks in patternGuid=" + patternGuid);
                                    }
                                    imageTag = masks.get(0).getSrc();
                                }

                                // On top of the palette mapping, a pattern fills startY with
                                // shimmer opacity, endX with textured granularity, endY with
                                // shimmer granularity, colorHex with the pattern color and scale
                                // with the per-finger tip ratio.
                                final NailTemplateParams payload = new NailTemplateParams.Builder()
                                        .setNailPosition(nailPosition)
                                        .setPolishIndex(pattern.transparency)
                                        .setStartX(pattern.roughness)
                                        .setColorIndex(pattern.reflection)
                                        .setAlpha(pattern.contrast)
                                        .setStartY(pattern.shimmerOpacity)
                                        .setEndX(pattern.texturedGranularity)
                                        .setEndY(pattern.shimmerGranularity)
                                        .setImageUrl(pattern.finishType)
                                        .setPolishType(pattern.textureMode)
                                        .setImageTag(imageTag)
                                        .setColorHex(pattern.color)
                                        .setScale(getPatternTipRatio(nailPosition, pattern))
                                        .build();
                                fillNailFinish(tmpParameters, applyExtras(effect, payload), skuGuid, skuItemGuid, paletteGuid, "");
                                // Leaves the finger loop once the pattern is filled, just as the
                                // break at the end of the matched branch does. Each effect fills
                                // at most one finger.
                                break;
                            }
                            else {
                                // A missing pattern is logged and not thrown, so the rest of the
                                // look still applies and this finger stays disabled.
                                logMsg = "[fillNailFinishSetting][Look] No pattern can be found for patternGuid=" + patternGuid;
                                Log.e(logTag, logMsg);
                            }
                        }
                    }
                    else{
                        logMsg = "[fillNailFinishSetting][Look] Invalid palette " + paletteGuid;
                        Log.e(logTag, logMsg);
                    }
                    break;
                }
            }
        }

        return tmpParameters;
    }

    final void fillNailFinish(HandARParameters parameter, NailTemplateParams payload, String productGuid, String skuGuid, String paletteGuid, String wearingStyleGuid){
        // The payload's nail position selects the slot. getFingerIndex throws AssertionError for
        // any position outside the five handled ones.
        int fingerIndex = getFingerIndex(payload.nailPosition);
        final NailPbrFinish pbrFinish = parameter.nail_pbr_finish[fingerIndex];

        // Any filled finger switches the whole parameter set to PBR rendering.
        parameter.is_pbr = true;
        // The parameter names and the slot field names differ: productGuid is stored as skuGuid
        // and the skuGuid argument as skuItemGuid. toEffectId reads them back in the same crossed
        // way.
        pbrFinish.skuGuid = productGuid;
        pbrFinish.skuItemGuid = skuGuid;
        pbrFinish.paletteGuid = paletteGuid;
        pbrFinish.wearingStyleGuid = wearingStyleGuid;
        pbrFinish.payload = payload;

        int finishTypeIndex = toFinishTypeOrdinal(payload.imageUrl);
        // The ordinal is never negative, so this block runs for every payload and the finger is
        // always enabled. An unknown or empty finish name becomes the cream finish.
        if(finishTypeIndex >= 0) {
            pbrFinish.is_enabled = true;
            // A palette color takes precedence over a pattern color. If neither is set, the slot's
            // color is left as it was, and toEffectId later reads its three components.
            if(payload.makeupColor != null){
                pbrFinish.color = new int[]{payload.makeupColor.getRLevel(), payload.makeupColor.getGLevel(), payload.makeupColor.getBLevel()};
            }
            else if(payload.colorHex != null){
                pbrFinish.color = new int[] {payload.colorHex.getRLevel(), payload.colorHex.getGLevel(), payload.colorHex.getBLevel()};
            }
            pbrFinish.transparency = payload.polishIndex;
            pbrFinish.roughness = payload.startX;
            pbrFinish.reflection = payload.colorIndex;
            pbrFinish.contrast = payload.alpha;
            pbrFinish.glitter_opacity = payload.startY;
            pbrFinish.texture_granularity = payload.endX;
            pbrFinish.shimmer_granularity = payload.endY;
            pbrFinish.finish_type = finishTypeIndex;
        }
        // The pattern's template type decides whether an art image or a tip shape is loaded for
        // this finger.
        final boolean isNailArt = payload.polishType.isPolishImage();
        final boolean isTip = payload.polishType.isTip();
        pbrFinish.is_nail_art = isNailArt;
        if(isNailArt) {
            final NailArtImage nailArtImage = new NailArtImage();
            // The image tag names the mask source chosen by the caller. Loading fills the image's
            // buffer and size, and the changed flag tells the renderer to upload the image for
            // this finger.
            HandCam.loadNailArtImage(payload.imageTag, nailArtImage);
            parameter.nail_art_images[fingerIndex] = nailArtImage;
            parameter.is_nail_art_image_changed[fingerIndex] = true;
        }

        if(isTip){
            final NailTipShape nailTipShape = new NailTipShape();
            // A TIP_IMAGE shape comes from the image alone. Every other tip type is also tinted
            // with the pattern color, so colorHex must be set for those types.
            if(payload.polishType == NailTemplateParams.TemplateType.TIP_IMAGE) {
                HandCam.loadNailTipShape(payload.imageTag, nailTipShape);
            }
            else {
                HandCam.loadNailTipShape(payload.imageTag, payload.colorHex.color, nailTipShape);
            }
            parameter.nail_tip_shapes[fingerIndex] = nailTipShape;
            parameter.is_nail_tip_shape_changed[fingerIndex] = true;

            // The tip shape's buffer is also installed as this finger's art image, so both arrays
            // point at the same pixels. applyParameters clears both references after rendering.
            final NailArtImage nailArtImage = new NailArtImage();
            nailArtImage.buffer = nailTipShape.buffer;
            nailArtImage.width = nailTipShape.width;
            nailArtImage.height = nailTipShape.height;
            parameter.nail_art_images[fingerIndex] = nailArtImage;
            parameter.is_nail_art_image_changed[fingerIndex] = true;

            // TIP_SHAPE uses the renderer's default tip mode and the other tip types use the
            // customized mode. In both cases the aspect ratio is the per-finger tip ratio from
            // getPatternTipRatio.
            parameter.nail_tip_parameter[fingerIndex].m_nail_tip_mode = payload.polishType == NailTemplateParams.TemplateType.TIP_SHAPE
                    ? NailTipMode.NAIL_TIP_DEFAULT.ordinal()
                    : NailTipMode.NAIL_TIP_CUSTOMIZED.ordinal();
            parameter.nail_tip_parameter[fingerIndex].m_aspect_ratio = payload.scale;
        }

        // The per-finger mode is what toEffectId uses to report NAIL_TIP instead of NAIL.
        pbrFinish.vtoMode = isTip ? HandARMetadata.CurrentVTOMode.NailTipVTOMode : HandARMetadata.CurrentVTOMode.NailPolishVTOMode;

        final String imageUrl = payload.imageUrl;
        // An empty finish type is only logged. The finger has already been enabled with the cream
        // finish above.
        if (TextUtils.isEmpty(imageUrl)) {
            Log.w(logTag, "apply the unsupported non-PBR nail effect. skuGuid=" + productGuid + ", skuItemGuid=" + skuGuid);
        }
    }

    private void fillFromVtoSettings(List<VtoSetting> vtoSettings, HandARParameters tmpShading)
    {
        String logMsg;
        //NailPbrFinishSetting
        for ( VtoSetting vtoSetting : vtoSettings) {
            VtoSetting.Parameter p = vtoSetting.parameter;
            if(p instanceof NailParameter){
                NailParameter parameter = (NailParameter)p;
                final NailPosition nailPosition = parameter.position;
                final String productGuid = vtoSetting.productGuid;
                final String skuGuid = vtoSetting.skuGuid;
                final String inputWearingStyleGuid = vtoSetting.wearingStyleGuid;

                if (TextUtils.isEmpty(skuGuid)) {
                    throw new IllegalArgumentException("No SKU GUID");
                }
                String patternGuid = null;
                // The SKU guid doubles as the palette guid. The same value is passed below as both
                // the SKU guid and the palette guid of the slot.
                final YMKPrimitiveData.Palette palette = TemplateUtils.getPalette(skuGuid);
                if (palette == null) {
                    throw new IllegalArgumentException("No palette can be found for " + skuGuid);
                }
                final List<MakeupColor> paletteColors = EffectTemplates.getPaletteColors(palette);

                NailTemplateParams payload = null;
                String wearingStyleGuid = inputWearingStyleGuid;
                // The SKU row is expected to exist in the local database once downloading has
                // finished. Its detail decides whether wearing styles are consulted.
                SkuData.SkuDetail skuDetail = SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), skuGuid).get().getDetail();
                boolean hasWearingStylePatternTemplate = skuDetail != null && skuDetail.earringsOrNail != null;
                if(hasWearingStylePatternTemplate) {
                    Log.d(logTag, "[fillNailFinishSetting][SKU] wearing style case");
                    // With no wearing style guid on the input, findWearingStyle picks the first
                    // style of the SKU.
                    final WearingStyleSkuItem selectedWearingStyle = findWearingStyle(productGuid, skuGuid, inputWearingStyleGuid, skuDetail.earringsOrNail.getWearingStyles());
                    for (final WearingStyleSkuItem.WearingStylePattern wearingStylePattern : selectedWearingStyle.pattern) {
                        // The first pattern entry for this finger wins. If the style has none for
                        // this finger, patternGuid stays null and the palette fallback below is
                        // used.
                        if (nailPosition == NailPosition.of(wearingStylePattern.nailPosition)) {
                            patternGuid = wearingStylePattern.patternGUID;
                            logMsg = "[fillNailFinishSetting][SKU] found wearingStyleGuid=" + inputWearingStyleGuid + ", patternGuid=" + patternGuid;
                            Log.d(logTag, logMsg);
                            break;
                        }
                    }
                }

                // The fallback takes the first pattern linked to the palette. When none is linked,
                // the palette must have at least one color, because the color branch reads its
                // first color.
                if (patternGuid == null) {
                    logMsg = "[fillNailFinishSetting][SKU] no pattern with wearing style";
                    Log.d(logTag, logMsg);
                    final List<PatternPalette> patterns = PatternPaletteInfoDao.getByPaletteId(YMKDatabase.getReadableDatabase(), skuGuid, "1");
                    if (patterns.isEmpty()) {
                        logMsg = "[fillNailFinishSetting][SKU] no pattern in palette=" + skuGuid;
                        Log.d(logTag, logMsg);
                        Preconditions.checkState(!paletteColors.isEmpty(), "no color in palette=" + skuGuid);
                    }
                    else {
                        patternGuid = patterns.get(0).getPatternGUID();

                        logMsg = "[fillNailFinishSetting][SKU] found a pattern=" + patternGuid + " in palette=" + skuGuid;
                        Log.d(logTag, logMsg);

                        Preconditions.checkState(patternGuid != null, "pattern GUID is null under palette=" + skuGuid);
                    }
                }

                // A pattern found either way produces the same field mapping as a pattern in a
                // look, including the mask image tag and the tip ratio.
                if(patternGuid != null){
                    final YMKPrimitiveData.Pattern pattern = TemplateUtils.getPattern(patternGuid);
                    if (pattern == null) {
                        throw new IllegalArgumentException("No pattern can be found for patternGuid=" + patternGuid);
                    }
                    String imageTag = null;
                    if(!NailTemplateParams.TemplateType.POLISH_COLOR.label.equalsIgnoreCase(pattern.textureMode)) {
                        final List<Mask> masks = TemplateUtils.getPatternMasks(patternGuid);
                        if (MoreCollections.isEmpty(masks)) {
                            throw new IllegalStateException("No pattern masks in patternGuid=" + patternGuid);
                        }
                        imageTag = masks.get(0).getSrc();
                    }
                    payload = new NailTemplateParams.Builder()
                            .setNailPosition(nailPosition)
                            .setPolishIndex(pattern.transparency)
                            .setStartX(pattern.roughness)
                            .setColorIndex(pattern.reflection)
                            .setAlpha(pattern.contrast)
                            .setStartY(pattern.shimmerOpacity)
                            .setEndX(pattern.texturedGranularity)
                            .setEndY(pattern.shimmerGranularity)
                            .setImageUrl(pattern.finishType)
                            .setPolishType(pattern.textureMode)
                            .setImageTag(imageTag)
                            .setColorHex(pattern.color)
                            .setScale(getPatternTipRatio(nailPosition, pattern))
                            .build();
                }
                else {
                    // Plain polish path: the finish parameters come from the palette's extra data
                    // and the first palette color.
                    final IdcPalette.FinishSettings finishSettings = GsonHelper.GSON.fromJson(palette.getExtraData(), IdcPalette.FinishSettings.class);
                    if (finishSettings == null) {
                        throw new IllegalStateException("No extra info in palette " + skuGuid);
                    }
                    payload = new NailTemplateParams.Builder()
                            .setNailPosition(nailPosition)
                            .setMakeupColor(paletteColors.get(0))
                            .setPolishIndex(TextUtils.isEmpty(finishSettings.transparency) ? 0 : TemplateConsts.atoi(finishSettings.transparency, 0))
                            .setStartX(TextUtils.isEmpty(finishSettings.roughness) ? 0 : TemplateConsts.atoi(finishSettings.roughness, 0))
                            .setColorIndex(TextUtils.isEmpty(finishSettings.reflection) ? 0 : TemplateConsts.atoi(finishSettings.reflection, 0))
                            .setAlpha(TextUtils.isEmpty(finishSettings.contrast) ? 0 : TemplateConsts.atoi(finishSettings.contrast, 0))
                            .setImageUrl(finishSettings.finishType)
                            .build();
                    // The wearing style guid is cleared whenever no pattern was found, even if the
                    // SKU had wearing styles, so the slot never reports a style it did not use.
                    wearingStyleGuid = "";
                }

                fillNailFinish(tmpShading, payload, productGuid, skuGuid, skuGuid, wearingStyleGuid);
            }
        }
    }

    private static EffectId toEffectId(NailPosition position, NailPbrFinish pbrFinish)
    {
        // Tip mode maps to NAIL_TIP and every other mode to NAIL.
        final PerfectEffect effect = pbrFinish.vtoMode == HandARMetadata.CurrentVTOMode.NailTipVTOMode ? PerfectEffect.NAIL_TIP : PerfectEffect.NAIL;
        final EffectId effectId = EffectId.builder(effect)
                .setNailPosition(position)
                .setPayload((NailTemplateParams)pbrFinish.payload)
                .setProductGuid(pbrFinish.skuGuid)
                .setSkuGuid(pbrFinish.skuItemGuid)
                .setPaletteGuid(pbrFinish.paletteGuid)
                .setWearingStyleGuid(pbrFinish.wearingStyleGuid)
                .setIntensities(Collections.singletonList(100 - pbrFinish.transparency))
                .setColors(Collections.singletonList(new MakeupColor(Color.rgb(pbrFinish.color[0], pbrFinish.color[1], pbrFinish.color[2]))))
                .build();

        return effectId;
    }

    private static List toEffectIds(boolean isMappingMode, HandARParameters parameters)
    {
        // Enabled fingers are listed in finger order, thumb first, and disabled ones are left out,
        // so an empty state yields an empty list.
        final ImmutableList.Builder builder = ImmutableList.builder();
        final NailPbrFinish thumbFinish = parameters.nail_pbr_finish[0];
        if (thumbFinish.is_enabled) {
            builder.add(toEffectId(NailPosition.THUMB, thumbFinish));
        }
        final NailPbrFinish foreFinish = parameters.nail_pbr_finish[1];
        if (foreFinish.is_enabled) {
            builder.add(toEffectId(NailPosition.FOREFINGER, foreFinish));
        }
        final NailPbrFinish middleFinish = parameters.nail_pbr_finish[2];
        if (middleFinish.is_enabled) {
            builder.add(toEffectId(NailPosition.MIDDLE_FINGER, middleFinish));
        }
        final NailPbrFinish ringFinish = parameters.nail_pbr_finish[3];
        if (ringFinish.is_enabled) {
            builder.add(toEffectId(NailPosition.RING_FINGER, ringFinish));
        }
        final NailPbrFinish littleFinish = parameters.nail_pbr_finish[4];
        if (littleFinish.is_enabled) {
            builder.add(toEffectId(NailPosition.LITTLE_FINGER, littleFinish));
        }
        final ImmutableList effectIds = builder.build();
        if (isMappingMode) {
            // In mapping mode the IDs pass through fillProductIds before they are returned.
            // Otherwise the immutable list is returned as built.
            return ProductMappingUtility.fillProductIds(effectIds);
        }
        return effectIds;
    }

    private static ApplyCallback nonNullCallback(ApplyCallback callback)
    {
        // Lets callers pass null. The NOP callback then absorbs success and failure alike.
        if (callback == null)
        {
            callback = ApplyCallback.NOP;
        }
        return callback;
    }

    private Optional applyParameters(HandARParameters parametersForRendering)
    {
        // Blocks the apply thread until the subclass finishes rendering, so the next queued apply
        // step cannot start first.
        Bitmap result = (Bitmap) MoreFutures.getUninterruptibly(renderParameters(parametersForRendering));

        // Art and tip buffers are released after each render. Because each loop dereferences every
        // element, all five array entries must be non-null.
        for (NailArtImage image : parametersForRendering.nail_art_images){
            image.buffer = null;
        }

        for (NailTipShape nailTipShape : parametersForRendering.nail_tip_shapes){
            nailTipShape.buffer = null;
        }
        // The change flags are reset, so a finger carried over from this state by a later merge or
        // duplicate is not marked as changed again.
        Arrays.fill(parametersForRendering.is_nail_art_image_changed, false);
        Arrays.fill(parametersForRendering.is_nail_tip_shape_changed, false);

        // Replaced even when rendering yields no bitmap, so later partial updates build on the
        // parameters that were just rendered.
        currentParameters = parametersForRendering;
        return Optional.fromNullable(result);
    }

    // a newer apply request makes the results of older ones obsolete
    private void checkApplyTaskSN(int expectedApplyTaskSN)
    {
        // Example: request A captures 5, then request B raises the counter to 6 before A's step
        // runs. A sees 6 instead of 5 and throws, and its subscriber returns without calling the
        // callback.
        final int currentApplyTaskSN = applyTaskCounter.get();
        if (currentApplyTaskSN != expectedApplyTaskSN)
        {
            throw new SkipCallbackException("currentApplyTaskSN(" + currentApplyTaskSN + ") != expectedApplyTaskSN(" + expectedApplyTaskSN + ")");
        }
    }

    private static NailTemplateParams applyExtras(Effect effect, NailTemplateParams nailTemplateParams){
        // Starts from a copy of the payload and overrides only the fields whose extras string is
        // non-empty.
        NailTemplateParams.Builder builder = new NailTemplateParams.Builder(nailTemplateParams);
        final EffectInfo.Extras extras = effect.getExtras();

        if(!TextUtils.isEmpty(extras.getTransparency())){
            // Each numeric extra is parsed, and a parsed value of -1 is ignored. So transparency
            // "40" sets polishIndex to 40, while an empty string or a -1 result leaves the palette
            // or pattern value in place.
            final int transparency = TemplateConsts.atoi(extras.getTransparency());
            if(transparency != -1){
                builder.setPolishIndex(transparency);
            }
        }

        if(!TextUtils.isEmpty(extras.getContrast())){
            final int contrast = TemplateConsts.atoi(extras.getContrast());
            if(contrast != -1){
                builder.setAlpha(contrast);
            }
        }

        if(!TextUtils.isEmpty(extras.getFinishType())){
            // The finish type name is taken as it is. toFinishTypeOrdinal later maps unknown names
            // to cream.
            builder.setImageUrl(extras.getFinishType());
        }

        if(!TextUtils.isEmpty(extras.getReflection())){
            final int reflection = TemplateConsts.atoi(extras.getReflection());
            if(reflection != -1){
                builder.setColorIndex(reflection);
            }
        }

        if(!TextUtils.isEmpty(extras.getRoughness())){
            final int roughness = TemplateConsts.atoi(extras.getRoughness());
            if(roughness != -1){
                builder.setStartX(roughness);
            }
        }

        if(!TextUtils.isEmpty(extras.getShimmerOpacity())){
            final int opacity = TemplateConsts.atoi(extras.getShimmerOpacity());
            if(opacity != -1){
                builder.setStartY(opacity);
            }
        }

        if(!TextUtils.isEmpty(extras.getTexturedGranularity())){
            final int granularity = TemplateConsts.atoi(extras.getTexturedGranularity());
            if(granularity != -1){
                builder.setEndX(granularity);
            }
        }

        if(!TextUtils.isEmpty(extras.getShimmerGranularity())){
            final int granularity = TemplateConsts.atoi(extras.getShimmerGranularity());
            if(granularity != -1){
                builder.setEndY(granularity);
            }
        }

        return builder.build();
    }

    private static WearingStyleSkuItem findWearingStyle(final String productGuid, final String skuGuid, final String wearingStyleGuid, final List<WearingStyleSkuItem> wearingStyleSkuItemList){
        // The detail is read again here. It is only used when no wearing style guid is given.
        final SkuData.SkuDetail skuDetail = SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), skuGuid).get().getDetail();
        WearingStyleSkuItem selectedWearingStyle = null;
        // With a guid, the style must be in the passed list, and a guid that is not found ends in
        // IllegalArgumentException below. Without one, the first style of the SKU is used, and a
        // SKU with no styles throws from get(0).
        if(!TextUtils.isEmpty(wearingStyleGuid)) {
            for (WearingStyleSkuItem item : wearingStyleSkuItemList) {
                if (wearingStyleGuid.equals(item.guid)) {
                    selectedWearingStyle = item;
                    break;
                }
            }
        }
        else{
            selectedWearingStyle = skuDetail.earringsOrNail.getWearingStyles().get(0);
        }

        if (selectedWearingStyle == null) {
            throw new IllegalArgumentException("Invalid wearingStyleGuid. effect=Nail, productGuid=" + productGuid + ", skuGuid=" + skuGuid + ", wearingStyleGuid=" + wearingStyleGuid);
        }

        return selectedWearingStyle;
    }

    /**
     * Hook run by each public entry point after ensureReady. When it throws, the failure is posted
     * to the callback and no work is queued. Here it does nothing.
     */
    void prepare()
    {
    }

    /**
     * Called first by each public entry point other than releaseAsync, before any argument is
     * checked.
     */
    abstract void ensureReady();

    // a newer download request makes the results of older ones obsolete
    private void checkDownloadTaskSN(int expectedDownloadTaskSN)
    {
        final int currentDownloadTaskSN = downloadTaskCounter.get();
        if (currentDownloadTaskSN != expectedDownloadTaskSN) {
            throw new SkipCallbackException("currentDownloadTaskSN(" + currentDownloadTaskSN + ") != expectedDownloadTaskSN(" + expectedDownloadTaskSN +
                    ")");
        }
    }

    private YMKPrimitiveData.Look downloadLook(int expectedDownloadTaskSN, String lookGuid, DownloadCacheStrategy cacheStrategy,
            DownloadAndApplyCallback callback, DownloadTaskCancelable cancelable)
    {
        // A download request that is already obsolete stops here before it starts any network
        // work.
        checkDownloadTaskSN(expectedDownloadTaskSN);
        // Blocks the download thread until the look and its assets are fetched. Progress is
        // reported through the callback, and the cancel handle can stop the fetch.
        final YMKPrimitiveData.Look look = (YMKPrimitiveData.Look) MoreFutures.getUninterruptibly(ApplyEffectUtility.getDownloadAndApplyLookSingle(lookGuid,
                cacheStrategy, imageSource, callback::downloadProgress, cancelable).toFuture());
        // A look of any other type is rejected with IllegalArgumentException, which reaches the
        // callback as a failure.
        Preconditions.checkArgument(LookInfo.LookType.of(look.getType()) == LookInfo.LookType.NAIL, "This is not a nail look.");
        return look;
    }

    private Optional applyLookGuid(int expectedApplyTaskSN, String lookGuid)
    {
        // Cache-only path: no download is attempted. The look must already be stored, otherwise
        // LookNotFoundException is thrown.
        checkApplyTaskSN(expectedApplyTaskSN);
        final Optional validLook = ApplyEffectUtility.getValidLook(lookGuid);
        if (!validLook.isPresent()) {
            throw new LookNotFoundException("Look guid=" + lookGuid + " is not in database.");
        }
        final YMKPrimitiveData.Look look = (YMKPrimitiveData.Look) validLook.get();
        Preconditions.checkArgument(LookInfo.LookType.of(look.getType()) == LookInfo.LookType.NAIL, "This is not a nail look.");
        // The look replaces every finger. lookGuid is set on the result so the parameters record
        // which look produced them.
        final HandARParameters parameters = parametersFromLook(look);
        parameters.lookGuid = lookGuid;
        // Validation runs before the event is sent and before rendering, so invalid parameters
        // neither reach the analytics event nor the renderer.
        HandCam.validateHandARParameters(parameters);
        final TryoutEvent event = new TryoutEvent(YMKFeatures$EventFeature.Nails, eventConfig);
        ApplyFeatureEvent.fillNailParams(parameters, event);
        // On the cache-only path the event also records the nail feature as user-selected. The
        // downloaded-look path below sends it without that.
        event.fillUserSelectFeatures(Collections.singletonList(BeautyMode.NAIL), null, Collections.singletonList(Boolean.FALSE));
        event.send();
        return applyParameters(parameters);
    }

    private Optional applyDownloadedLook(int expectedApplyTaskSN, String lookGuid, YMKPrimitiveData.Look look)
    {
        // The download step may finish after a newer request has arrived, so the apply number is
        // checked again on the apply thread.
        checkApplyTaskSN(expectedApplyTaskSN);
        final HandARParameters parameters = parametersFromLook(look);
        parameters.lookGuid = lookGuid;
        HandCam.validateHandARParameters(parameters);
        final TryoutEvent event = new TryoutEvent(YMKFeatures$EventFeature.Nails, eventConfig);
        ApplyFeatureEvent.fillNailParams(parameters, event);
        event.send();
        return applyParameters(parameters);
    }

    /**
     * Runs on downloadScheduler. It checks the download number before each product, so a newer
     * download stops this loop between products. Mapped settings are downloaded as they are.
     * Unmapped ones are downloaded with the flag set to true and then resolved through the SKU
     * and shade ID mapping.
     * An unmapped setting with no IdRow afterwards is dropped from the result without error.
     */
    private List downloadSkus(int expectedDownloadTaskSN, List vtoSettings, DownloadCacheStrategy cacheStrategy,
            DownloadTaskCancelable cancelable)
    {
        checkDownloadTaskSN(expectedDownloadTaskSN);
        final Pair pair = resolveEffects(vtoSettings, true);
        final List resolvedSettings = (List) pair.first;
        final List unmappedSettings = (List) pair.second;
        final List mappedSettings = new ArrayList(resolvedSettings);
        mappedSettings.removeAll(unmappedSettings);
        final List downloadedSettings = new ArrayList();
        for (VtoSetting setting : (List<VtoSetting>) mappedSettings) {
            checkDownloadTaskSN(expectedDownloadTaskSN);
            MoreFutures.getUninterruptibly(ApplyEffectUtility.useSkuByCacheStrategy(setting.productGuid, cacheStrategy, imageSource, cancelable,
                    NetworkTaskManager.TaskPriority.NORMAL, false, null).toFuture());
            downloadedSettings.add(setting);
        }
        for (VtoSetting setting : (List<VtoSetting>) unmappedSettings) {
            checkDownloadTaskSN(expectedDownloadTaskSN);
            MoreFutures.getUninterruptibly(ApplyEffectUtility.useSkuByCacheStrategy(setting.productGuid, cacheStrategy, imageSource, cancelable,
                    NetworkTaskManager.TaskPriority.NORMAL, true, null).toFuture());
            final Optional idRow = SkuAndShadeIdMappingDatabase.getInstance().findByShadetId(setting.productGuid);
            if (idRow.isPresent()) {
                downloadedSettings.add(VtoSetting.builder(setting).setProductGuid(((IdRow) idRow.get()).getSkuGuid())
                        .setSkuGuid(((IdRow) idRow.get()).getSkuItemGuid()).build());
            }
        }
        return downloadedSettings;
    }

    private Optional applyDownloadedSkus(int expectedApplyTaskSN, List vtoSettings)
    {
        checkApplyTaskSN(expectedApplyTaskSN);
        HandARParameters parametersForRendering;
        // An empty list, for example when every unmapped setting was dropped during download,
        // re-renders the current state unchanged.
        if (vtoSettings.isEmpty()) {
            parametersForRendering = currentParameters;
        }
        else {
            final HandARParameters parameters = new HandARParameters();
            // The new finishes are merged into the current state, so fingers not named in the
            // settings keep their current finish.
            fillFromVtoSettings(vtoSettings, parameters);
            final TryoutEvent event = new TryoutEvent(YMKFeatures$EventFeature.Nails, eventConfig);
            ApplyFeatureEvent.fillNailParams(parameters, event);
            parametersForRendering = mergeNailParameters(parameters, currentParameters);
            // The merged parameters are validated, not just the new ones, since both end up in the
            // render.
            HandCam.validateHandARParameters(parametersForRendering);
            event.send();
        }
        return applyParameters(parametersForRendering);
    }

    private Optional applyCachedSkus(int expectedApplyTaskSN, List vtoSettings)
    {
        checkApplyTaskSN(expectedApplyTaskSN);
        HandARParameters parametersForRendering;
        if (vtoSettings.isEmpty()) {
            parametersForRendering = currentParameters;
        }
        else {
            // Resolution runs without downloading. Only the resolved list is used here; the list
            // of unmapped replacements is ignored.
            final List resolvedSettings = (List) resolveEffects(vtoSettings, false).first;
            final HandARParameters parameters = new HandARParameters();
            fillFromVtoSettings(resolvedSettings, parameters);
            final TryoutEvent event = new TryoutEvent(YMKFeatures$EventFeature.Nails, eventConfig);
            ApplyFeatureEvent.fillNailParams(parameters, event);
            parametersForRendering = mergeNailParameters(parameters, currentParameters);
            HandCam.validateHandARParameters(parametersForRendering);
            event.send();
        }
        return applyParameters(parametersForRendering);
    }

    private Optional applyEffectIdList(int expectedApplyTaskSN, List effectIds, boolean disableRemains)
    {
        checkApplyTaskSN(expectedApplyTaskSN);
        HandARParameters parameters;
        // With no IDs, disableRemains chooses between clearing every finger and re-rendering the
        // current state.
        if (effectIds.isEmpty()) {
            if (disableRemains) {
                parameters = new HandARParameters();
            }
            else {
                parameters = currentParameters;
            }
        }
        else {
            parameters = new HandARParameters();
            for (EffectId effectId : (List<EffectId>) effectIds) {
                // IDs without colors are skipped. The payload must be present, and a null payload
                // throws NullPointerException.
                if (effectId.colors != null) {
                    // The ID's first intensity is turned back into transparency: intensity 70
                    // gives polishIndex 30. An ID with colors but an empty intensity list throws
                    // from get(0).
                    fillNailFinish(parameters,
                            new NailTemplateParams.Builder(Objects.requireNonNull(effectId.payload))
                                    .setPolishIndex(100 - effectId.intensities.get(0).intValue()).build(),
                            effectId.productGuid, effectId.skuGuid, effectId.paletteGuid, effectId.wearingStyleGuid);
                }
            }
            final TryoutEvent event = new TryoutEvent(YMKFeatures$EventFeature.Nails, eventConfig);
            ApplyFeatureEvent.fillNailParams(parameters, event);
            // When disableRemains is false, fingers not covered by the IDs keep their current
            // finish. When it is true, they are left disabled.
            if (!disableRemains) {
                parameters = mergeNailParameters(parameters, currentParameters);
            }
            HandCam.validateHandARParameters(parameters);
            event.send();
        }
        return applyParameters(parameters);
    }

    private Optional clearAll(int expectedApplyTaskSN)
    {
        checkApplyTaskSN(expectedApplyTaskSN);
        // Renders a fresh default parameter set, which also becomes the new current state.
        return applyParameters(new HandARParameters());
    }

    private Optional clearNailPositions(int expectedApplyTaskSN, Set nailPositions)
    {
        checkApplyTaskSN(expectedApplyTaskSN);
        // Works on a duplicate, so the current state changes only through applyParameters after
        // rendering. Only the enabled flag is cleared; the slot's other fields stay as they were.
        // Example: clearing {THUMB, RING} disables indices 0 and 3.
        final HandARParameters parameters = currentParameters.duplicate();
        for (NailPosition position : (Set<NailPosition>) nailPositions) {
            final int fingerIndex = getFingerIndex(position);
            parameters.nail_pbr_finish[fingerIndex].is_enabled = false;
        }
        return applyParameters(parameters);
    }

    private Optional applyIntensities(int expectedApplyTaskSN, Map intensities)
    {
        checkApplyTaskSN(expectedApplyTaskSN);
        final HandARParameters parameters = currentParameters.duplicate();
        // Each present finger gets its transparency from 100 minus the intensity: 80 gives 20.
        // Fingers missing from the map keep their value, and no range check is made.
        if (intensities.containsKey(NailPosition.THUMB)) {
            parameters.nail_pbr_finish[0].transparency = 100 - ((Integer) intensities.get(NailPosition.THUMB)).intValue();
        }
        if (intensities.containsKey(NailPosition.FOREFINGER)) {
            parameters.nail_pbr_finish[1].transparency = 100 - ((Integer) intensities.get(NailPosition.FOREFINGER)).intValue();
        }
        if (intensities.containsKey(NailPosition.MIDDLE_FINGER)) {
            parameters.nail_pbr_finish[2].transparency = 100 - ((Integer) intensities.get(NailPosition.MIDDLE_FINGER)).intValue();
        }
        if (intensities.containsKey(NailPosition.RING_FINGER)) {
            parameters.nail_pbr_finish[3].transparency = 100 - ((Integer) intensities.get(NailPosition.RING_FINGER)).intValue();
        }
        if (intensities.containsKey(NailPosition.LITTLE_FINGER)) {
            parameters.nail_pbr_finish[4].transparency = 100 - ((Integer) intensities.get(NailPosition.LITTLE_FINGER)).intValue();
        }
        return applyParameters(parameters);
    }

    private ImmutableList collectProductIds(boolean isMappingMode)
    {
        // Builds the same list getEffectIds would return, then filters it.
        final List effectIds = toEffectIds(isMappingMode, currentParameters);
        final ImmutableList.Builder builder = ImmutableList.builder();
        for (EffectId effectId : (List<EffectId>) effectIds) {
            // An ID whose product guid is "N/A" produces no product ID.
            if (!"N/A".equals(effectId.productGuid)) {
                // A SKU outside the product's mask set is left out and logged instead of being
                // reported.
                if (!SkuHandler.getProductMaskSet(effectId.productGuid).contains(effectId.skuGuid)) {
                    Log.d(logTag, "[getProductIds] Filter out SKU by product mask. productGuid=" + effectId.productGuid + ", skuGuid=" + effectId.skuGuid);
                    continue;
                }
                builder.add(new ProductId(effectId));
            }
        }
        return builder.build();
    }

    private Map collectIntensities()
    {
        final HandARParameters parameters = currentParameters;
        // In tip mode no intensities are reported at all, so the result is an empty map.
        if (HandCam.getVtoMode(parameters) == HandARMetadata.CurrentVTOMode.NailTipVTOMode) {
            return Collections.emptyMap();
        }
        // Each enabled finger maps to 100 minus its transparency, in the same finger order as
        // toEffectIds.
        final ImmutableMap.Builder builder = ImmutableMap.builder();
        final NailPbrFinish thumbFinish = parameters.nail_pbr_finish[0];
        if (thumbFinish.is_enabled) {
            builder.put(NailPosition.THUMB, 100 - thumbFinish.transparency);
        }
        final NailPbrFinish foreFinish = parameters.nail_pbr_finish[1];
        if (foreFinish.is_enabled) {
            builder.put(NailPosition.FOREFINGER, 100 - foreFinish.transparency);
        }
        final NailPbrFinish middleFinish = parameters.nail_pbr_finish[2];
        if (middleFinish.is_enabled) {
            builder.put(NailPosition.MIDDLE_FINGER, 100 - middleFinish.transparency);
        }
        final NailPbrFinish ringFinish = parameters.nail_pbr_finish[3];
        if (ringFinish.is_enabled) {
            builder.put(NailPosition.RING_FINGER, 100 - ringFinish.transparency);
        }
        final NailPbrFinish littleFinish = parameters.nail_pbr_finish[4];
        if (littleFinish.is_enabled) {
            builder.put(NailPosition.LITTLE_FINGER, 100 - littleFinish.transparency);
        }
        return builder.build();
    }

    @Override
    public Cancelable apply(LookSetting lookSetting, DownloadAndApplyCallback callback) {
        // Must be called on the main thread. The counters are bumped there, so the order of
        // requests is the order of the calls.
        Threads.assertMainThread();
        ensureReady();
        Objects.requireNonNull(lookSetting, "lookSetting can't be null");
        final DownloadAndApplyCallback callback1 = (callback != null ? callback : DownloadAndApplyCallback.NOP);
        // The callback is wrapped once, and both the prepare failure and the task results go
        // through the wrapped callback.
        final DownloadAndApplyCallback callback2 = Proxies.dispatchUncaughtException(DownloadAndApplyCallback.class, callback1);
        try {
            prepare();
        }
        catch (Throwable throwable) {
            // Failure is posted instead of called directly, so the callback never runs inside this
            // call. NOP is returned because nothing was started.
            PfCommons.post(() -> {
                Log.e(logTag, "[apply] failed", throwable);
                callback2.onFailure(throwable);
            });
            return DownloadTaskCancelable.NOP;
        }

        final String lookGuid = lookSetting.getLookGuid();

        Disposable disposable;
        Cancelable result;
        // The cache strategy is read once per request, so a change during the download does not
        // affect this request.
        final DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
        Log.d(logTag, "[apply] lookSetting=" + lookSetting + ", cacheStrategy=" + cacheStrategy);

        if (cacheStrategy != DownloadCacheStrategy.CACHE_ONLY) {
            // Both counters are bumped before the previous download is cancelled, so the previous
            // request's remaining steps see a stale number even if cancelling does not stop them.
            final int expectedDownloadTaskSN = downloadTaskCounter.incrementAndGet();
            final int expectedApplyTaskSN = applyTaskCounter.incrementAndGet();
            currentCancelable.cancel();
            final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("downloadAndApplyLook");
            this.currentCancelable = cancelable;

            // The cancel handle is tied to the nail handler's task disposables, so releasing that
            // handler cancels the download. When no LookHandler exists, the handle is cancelled at
            // once.
            final LookHandler lookHandler = LookHandler.getInstance();
            if (lookHandler != null) {
                Log.d(logTag, "[cancelOnReleased] add cancelable \"" + cancelable + "\" to taskDisposables");
                lookHandler.nailHandler.disposables.add(Disposables.fromRunnable(cancelable::cancel));
            }
            else {
                Log.d(logTag, "[cancelOnReleased] cancelable \"" + cancelable + "\" cancel directly");
                cancelable.cancel();
            }

            // The download runs on the download thread and the apply step on the apply thread, and
            // the result is delivered on the main thread. A newer request can skip either step.
            disposable = Single.fromCallable(() -> downloadLook(expectedDownloadTaskSN, lookGuid, cacheStrategy, callback2, cancelable))
                    .subscribeOn(downloadScheduler)
                    .observeOn(applyScheduler)
                    .map(look -> applyDownloadedLook(expectedApplyTaskSN, lookGuid, look))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(optional -> {
                        Log.d(logTag, "[downloadAndApplyLook] complete. lookGuid=" + lookGuid);
                        callback2.onSuccess((Bitmap) optional.orNull());
                    }, throwable -> {
                        // A skipped step belongs to a superseded request, so it is logged at debug
                        // level and the callback is not told.
                        if (throwable instanceof SkipCallbackException) {
                            Log.d(logTag, "[downloadAndApplyLook] task canceled. lookGuid=" + lookGuid, throwable);
                            return;
                        }
                        Log.e(logTag, "[downloadAndApplyLook] failed. lookGuid=" + lookGuid, throwable);
                        callback2.onFailure(throwable);
                    });
            // Adding the subscription to the shared disposables lets a release drop its callback.
            disposables.add(disposable);
            result = cancelable;
        }
        else {
            // Only the apply counter is bumped. A download still in flight from an earlier request
            // is not cancelled, but its apply step is skipped because its captured apply number is
            // now stale.
            final int expectedApplyTaskSN = applyTaskCounter.incrementAndGet();
            disposable = Single.fromCallable(() -> applyLookGuid(expectedApplyTaskSN, lookGuid))
                    .subscribeOn(applyScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(optional -> {
                        Log.d(logTag, "[applyLookGuid] complete. lookGuid=" + lookGuid);
                        callback2.onSuccess((Bitmap) optional.orNull());
                    }, throwable -> {
                        if (throwable instanceof SkipCallbackException) {
                            Log.d(logTag, "[applyLookGuid] task canceled. lookGuid=" + lookGuid, throwable);
                            return;
                        }
                        Log.e(logTag, "[applyLookGuid] failed. lookGuid=" + lookGuid, throwable);
                        callback2.onFailure(throwable);
                    });
            disposables.add(disposable);
            // Nothing cancelable was started, so NOP is returned.
            result = DownloadTaskCancelable.NOP;
        }
        return result;
    }

    @Override
    public Cancelable apply(List<VtoSetting> vtoSettings, ApplyCallback applyCallback)
    {
        Threads.assertMainThread();
        ensureReady();
        Objects.requireNonNull(vtoSettings, "vtoSettings can't be null");

        final ApplyCallback callback = Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullCallback(applyCallback));

        // The list is copied on the main thread, so later changes by the caller do not reach the
        // worker threads. A null element throws NullPointerException here.
        final ImmutableList<VtoSetting> copiedVtoSettings = ImmutableList.copyOf(vtoSettings);

        try {
            prepare();
        }
        catch (Throwable throwable) {
            PfCommons.post(() -> {
                Log.e(logTag, "[apply] failed", throwable);
                callback.onFailure(throwable);
            });
            return DownloadTaskCancelable.NOP;
        }

        Disposable disposable;
        Cancelable result;
        final DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
        Log.d(logTag, "[apply] copiedVtoSettings=" + copiedVtoSettings + ", cacheStrategy=" + cacheStrategy);

        if (cacheStrategy != DownloadCacheStrategy.CACHE_ONLY)
        {
            final int expectedDownloadTaskSN = downloadTaskCounter.incrementAndGet();
            final int expectedApplyTaskSN = applyTaskCounter.incrementAndGet();
            currentCancelable.cancel();
            final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("downloadAndApplySkus");
            this.currentCancelable = cancelable;
            // SkuHandler takes the cancel handle so that releasing it also cancels this download.
            SkuHandler.cancelOnReleased(cancelable);
            // Downloads the products, then merges the downloaded settings into the current state
            // on the apply thread.
            disposable = Single.fromCallable(() -> downloadSkus(expectedDownloadTaskSN, copiedVtoSettings, cacheStrategy, cancelable))
                    .subscribeOn(downloadScheduler)
                    .observeOn(applyScheduler)
                    .map(downloadedSettings -> applyDownloadedSkus(expectedApplyTaskSN, downloadedSettings))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(optional -> {
                        Log.d(logTag, "[applySkus] complete");
                        callback.onSuccess((Bitmap) optional.orNull());
                    }, throwable -> {
                        if (throwable instanceof SkipCallbackException) {
                            Log.d(logTag, "[applySkus] task canceled", throwable);
                            return;
                        }
                        Log.e(logTag, "[applySkus] failed", throwable);
                        callback.onFailure(throwable);
                    });
            disposables.add(disposable);
            result = cancelable;
        }
        else
        {
            final int expectedApplyTaskSN = applyTaskCounter.incrementAndGet();
            // The cache-only path resolves and applies on the apply thread without any download.
            disposable = Single.fromCallable(() -> applyCachedSkus(expectedApplyTaskSN, copiedVtoSettings))
                    .subscribeOn(applyScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(optional -> {
                        Log.d(logTag, "[applySkus] complete");
                        callback.onSuccess((Bitmap) optional.orNull());
                    }, throwable -> {
                        if (throwable instanceof SkipCallbackException) {
                            Log.d(logTag, "[applySkus] task canceled", throwable);
                            return;
                        }
                        Log.e(logTag, "[applySkus] failed", throwable);
                        callback.onFailure(throwable);
                    });
            disposables.add(disposable);
            result = DownloadTaskCancelable.NOP;
        }
        return result;
    }

    @Override
    public void applyEffectIds(List<EffectId> enableEffectIds, boolean disableRemains, ApplyCallback applyCallback)
    {
        Threads.assertMainThread();
        ensureReady();

        Objects.requireNonNull(enableEffectIds, "effectIds can't be null");

        final ApplyCallback callback = Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullCallback(applyCallback));

        // Copied so the worker sees a stable list. A null element throws NullPointerException on
        // the main thread.
        final ImmutableList<EffectId> copiedEffectIds = ImmutableList.copyOf(enableEffectIds);

        try {
            prepare();
        }
        catch (Throwable throwable) {
            PfCommons.post(() -> {
                Log.e(logTag, "[applyEffectIds] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }

        // No download is involved, so only the apply counter moves. It still makes any in-flight
        // download request skip its apply step.
        final int expectedApplyTaskSN = applyTaskCounter.incrementAndGet();
        // disableRemains is captured as it was at call time, together with the copied IDs.
        final Disposable disposable = Single.fromCallable(() -> applyEffectIdList(expectedApplyTaskSN, copiedEffectIds, disableRemains))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Log.d(logTag, "[applyEffectIds] complete");
                    callback.onSuccess((Bitmap) optional.orNull());
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d(logTag, "[applyEffectIds] task canceled", throwable);
                        return;
                    }
                    Log.e(logTag, "[applyEffectIds] failed", throwable);
                    callback.onFailure(throwable);
                });
        disposables.add(disposable);
    }

    @Override
    public void clearAllEffects(ApplyCallback applyCallback) {
        Threads.assertMainThread();
        ensureReady();

        final ApplyCallback callback = Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullCallback(applyCallback));

        try {
            prepare();
        }
        catch (Throwable throwable) {
            PfCommons.post(() -> {
                Log.e(logTag, "[clearAllEffects] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }

        // Clearing is ordered with other apply work, so an apply call made after this one renders
        // on top of the cleared state.
        final int expectedApplyTaskSN = applyTaskCounter.incrementAndGet();
        final Disposable disposable = Single.fromCallable(() -> clearAll(expectedApplyTaskSN))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Log.d(logTag, "[clearAllEffects] complete");
                    callback.onSuccess((Bitmap) optional.orNull());
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d(logTag, "[clearAllEffects] task canceled", throwable);
                        return;
                    }
                    Log.e(logTag, "[clearAllEffects] failed", throwable);
                    callback.onFailure(throwable);
                });
        disposables.add(disposable);

    }

    @Override
    public void clearEffects(Set<NailPosition> nailPositions, ApplyCallback applyCallback) {
        Threads.assertMainThread();
        ensureReady();

        Objects.requireNonNull(nailPositions, "nailPositions can't be null");

        final ApplyCallback callback = Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullCallback(applyCallback));

        // Copied so the worker sees a stable set. Duplicate positions collapse into one.
        final ImmutableSet<NailPosition> copiedClearSet = ImmutableSet.copyOf(nailPositions);

        try {
            prepare();
        }
        catch (Throwable throwable) {
            PfCommons.post(() -> {
                Log.e(logTag, "[clearEffects] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }

        final int expectedApplyTaskSN = applyTaskCounter.incrementAndGet();
        // Clearing named fingers bumps the apply counter too, so an earlier queued apply that has
        // not yet run is skipped.
        final Disposable disposable = Single.fromCallable(() -> clearNailPositions(expectedApplyTaskSN, copiedClearSet))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Log.d(logTag, "[clearEffects] complete");
                    callback.onSuccess((Bitmap) optional.orNull());
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d(logTag, "[clearEffects] task canceled", throwable);
                        return;
                    }
                    Log.e(logTag, "[clearEffects] failed", throwable);
                    callback.onFailure(throwable);
                });
        disposables.add(disposable);

    }

    /**
     * This does not check the thread and does not call ensureReady. It only logs a capture event
     * describing the current nails.
     */
    public final void releaseAsync()
    {
        final Completable completable = Completable
                .fromAction(() -> {
                    final ApplyFeatureEvent event = new CaptureEvent(null);
                    CaptureEvent.logNails(currentParameters, event);
                    event.fillUserSelectFeatures(Collections.singletonList(BeautyMode.NAIL), null, Collections.singletonList(Boolean.FALSE));
                    event.build().send();
                })
                .subscribeOn(applyScheduler);
        completable.subscribe(() -> {
        }, throwable -> Log.e(logTag, "[logCaptureEvent] failed", throwable));
    }

    @Override
    public void getEffectIds(EffectIdCallback effectIdCallback)
    {
        Threads.assertMainThread();
        ensureReady();

        Objects.requireNonNull(effectIdCallback, "callback can't be null");

        final EffectIdCallback callback = Proxies.dispatchUncaughtException(EffectIdCallback.class, effectIdCallback);

        try {
            prepare();
        }
        catch (Throwable throwable) {
            PfCommons.post(() -> {
                Log.e(logTag, "[getEffectIds] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }

        // The mapping flag is read on the main thread when the call is made, not when the task
        // runs.
        final boolean isMappingMode = PerfectLib.configuration.isMappingMode;
        // Query tasks do not bump or check the counters. Because they are queued on the apply
        // thread, they see the state left by apply work queued before them.
        final Disposable disposable = Single.fromCallable(() -> toEffectIds(isMappingMode, currentParameters))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(effectIds -> {
                    Log.d(logTag, "[getEffectIds] complete");
                    callback.onSuccess(effectIds);
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d(logTag, "[getEffectIds] task canceled", throwable);
                        return;
                    }
                    Log.e(logTag, "[getEffectIds] failed", throwable);
                    callback.onFailure(throwable);
                });
        disposables.add(disposable);
    }

    @Override
    public void getIntensities(IntensitiesCallback intensitiesCallback)
    {
        Threads.assertMainThread();
        ensureReady();

        Objects.requireNonNull(intensitiesCallback, "callback can't be null");

        final IntensitiesCallback callback = Proxies.dispatchUncaughtException(IntensitiesCallback.class, intensitiesCallback);

        try {
            prepare();
        }
        catch (Throwable throwable) {
            PfCommons.post(() -> {
                Log.e(logTag, "[getIntensities] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }

        // Reads currentParameters on the apply thread, after any apply work queued earlier.
        final Disposable disposable = Single.fromCallable(() -> collectIntensities())
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intensities -> {
                    Log.d(logTag, "[getIntensities] complete");
                    callback.onSuccess(intensities);
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d(logTag, "[getIntensities] task canceled", throwable);
                        return;
                    }
                    Log.e(logTag, "[getIntensities] failed", throwable);
                    callback.onFailure(throwable);
                });
        disposables.add(disposable);
    }

    @Override
    public void getProductIds(ProductIdCallback productIdCallback)
    {
        Threads.assertMainThread();
        ensureReady();

        Objects.requireNonNull(productIdCallback, "callback can't be null");

        final ProductIdCallback callback = Proxies.dispatchUncaughtException(ProductIdCallback.class, productIdCallback);

        try {
            prepare();
        }
        catch (Throwable throwable) {
            PfCommons.post(() -> {
                Log.e(logTag, "[getProductIds] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }

        final boolean isMappingMode = PerfectLib.configuration.isMappingMode;
        // Product IDs are filtered by product mask on the apply thread, after any apply work
        // queued earlier.
        final Disposable disposable = Single.fromCallable(() -> collectProductIds(isMappingMode))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productIds -> {
                    Log.d(logTag, "[getProductIds] complete");
                    callback.onSuccess(productIds);
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d(logTag, "[getProductIds] task canceled", throwable);
                        return;
                    }
                    Log.e(logTag, "[getProductIds] failed", throwable);
                    callback.onFailure(throwable);
                });
        disposables.add(disposable);
    }

    @Override
    public void setIntensities(Map<NailPosition, Integer> intensities, ApplyCallback applyCallback)
    {
        Threads.assertMainThread();
        ensureReady();

        Objects.requireNonNull(intensities, "intensities can't be null");

        final ApplyCallback callback = Proxies.dispatchUncaughtException(ApplyCallback.class, nonNullCallback(applyCallback));

        // ImmutableMap.copyOf rejects null keys and values, so a null intensity fails here on the
        // main thread instead of failing during unboxing on the worker.
        final ImmutableMap<NailPosition, Integer> copiedIntensities = ImmutableMap.copyOf(intensities);

        try {
            prepare();
        }
        catch (Throwable throwable) {
            PfCommons.post(() -> {
                Log.e(logTag, "[setIntensities] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }

        final int expectedApplyTaskSN = applyTaskCounter.incrementAndGet();
        // Intensities are applied to a duplicate of the current state, so a later apply still sees
        // the new transparencies through currentParameters.
        final Disposable disposable = Single.fromCallable(() -> applyIntensities(expectedApplyTaskSN, copiedIntensities))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Log.d(logTag, "[setIntensities] complete");
                    callback.onSuccess((Bitmap) optional.orNull());
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d(logTag, "[setIntensities] task canceled", throwable);
                        return;
                    }
                    Log.e(logTag, "[setIntensities] failed", throwable);
                    callback.onFailure(throwable);
                });
        disposables.add(disposable);
    }
}
