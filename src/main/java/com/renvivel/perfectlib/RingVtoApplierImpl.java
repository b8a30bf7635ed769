/*
 * Implements the public ring applier API by delegating each call to an inner HandVtoApplierImpl,
 * which calls back into this class through its hooks. Subclasses supply the target-specific steps:
 * the validity check, clearing engine effects, and applying ring items. buildRingEffects turns
 * VtoSettings into EffectItems. It looks up each SKU and skips non-ring ones, then reads the obb
 * path, distance ratios, rotation and finger position from the SKU's pattern or first mask.
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;

import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.TemplateConsts;
import com.renvivel.perfectlib.ph.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuData;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuItemDao;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ph.template.SkuTemplateUtils;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;
import com.renvivel.perfectlib.ph.utility.EffectItem;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

abstract class RingVtoApplierImpl extends RingVtoApplier {
    private final HandVtoApplierImpl handApplier;

    RingVtoApplierImpl(final String name, final CompositeDisposable disposables, final TryoutEvent.PageType pageType) {
        // Passing this lets the hand applier's hooks reach the abstract methods below. Subclass
        // fields such as the target are assigned only after this constructor returns, so a hook
        // run during construction would see them as null.
        this.handApplier = new RingVtoApplierImpl$1(this, name, disposables, PerfectEffect.RING, pageType);
    }

    /**
     * Used by apply, applyEffectIds and clearAllEffects so the hand applier never gets a null
     * callback. getEffectIds and getProductIds pass their callback unchanged.
     */
    private static ApplyCallback orDefaultCallback(final ApplyCallback applyCallback) {
        return applyCallback != null ? applyCallback : ApplyCallback.NOP;
    }

    /**
     * Optional hook that does nothing by default; the PhotoHandAr subclass overrides it.
     */
    void validateState() {

    }

    abstract void assertTargetValid();

    abstract ListenableFuture clearEngineEffects();

    abstract ListenableFuture applyRings(List ringEffectItems);

    static List buildRingEffects(final List<VtoSetting> vtoSettings) {
        final List<EffectItem> effectItems = new ArrayList<>();

        for (VtoSetting vtoSetting : vtoSettings) {
            final Sku sku = ApplyEffectUtility.findSku(vtoSetting);
            final SkuBeautyMode.FeatureType featureType = SkuTemplateUtils.getFeatureType(sku.getType());

            if (featureType != SkuBeautyMode.FeatureType.RING) {
                continue;
            }

            // Takes the single-SKU path when the setting has a SKU GUID or the found SKU's GUID is
            // not SKU_SET_SKU_ID. Otherwise the setting is expanded as a sku set from its
            // skuSetGuid.
            if (!TextUtils.isEmpty(vtoSetting.skuGuid) ||
                    !"SKU_SET_SKU_ID".equalsIgnoreCase(sku.getSkuGuid())) {

                // If no SKU data is found for the setting's skuGuid, the setting is skipped
                // without error.
                Optional<SkuData> optional = SkuItemDao
                        .findByItemGuid(YMKDatabase.getReadableDatabase(), vtoSetting.skuGuid);

                if (optional.isPresent()) {
                    final SkuData skuData = optional.get();

                    // This pattern GUID, not the setting's SKU GUID, selects the masks, and only
                    // the first mask is used.
                    final String skuGuId = skuData.getInfo().patternGeneral.guid;
                    final TemplatePattern.PatternMask defaultPattern = (skuData.getInfo().pattern != null)
                            ? skuData.getInfo().pattern.patternMask : null;
                    //load mask
                    final YMKPrimitiveData.Mask mask = EffectTemplates.getMasks(skuGuId).get(0);
                    // A non-empty pattern attribute takes priority over the mask's value. If the
                    // pattern is null or its back ratio is empty, the mask's ratio is used.
                    String dofDist = defaultPattern != null && !defaultPattern.attr_object_distance_ratio_back
                            .isEmpty()
                            ? defaultPattern.attr_object_distance_ratio_back : mask.getObjectDistanceRatioBack();
                    String dofDistRatioPalm = defaultPattern != null && !defaultPattern.attr_object_distance_ratio_palm
                            .isEmpty()
                            ? defaultPattern.attr_object_distance_ratio_palm : mask.getObjectDistanceRatioPalm();
                    // 0.0f is passed to atof as the fallback value.
                    float objDist = TemplateConsts.atof(dofDist, 0.0f);

                    // Without a pattern, the ring goes on RING_FINGER; otherwise its position
                    // comes from the pattern's attr_position.
                    final EffectItem item = EffectItem.builder(PerfectEffect.RING, vtoSetting.productGuid, vtoSetting.skuGuid)
                            .setObbPath(mask.getObbPath())
                            .setObjectDistanceRatioBack(objDist)
                            .setObjectDistanceRatioPalm(TemplateConsts.atof(dofDistRatioPalm, 0.0f))
                            .setAdaptiveRotate(Boolean.parseBoolean(mask.getAdaptiveRotate()))
                            .setRingPosition(defaultPattern != null ? RingPosition.of(defaultPattern.attr_position) : RingPosition.RING_FINGER)
                            .build();

                    effectItems.add(item);
                    // Leaves the loop after the first ring SKU that is found. For settings [ringA,
                    // ringB], only ringA yields an item, although sku-set items added before the
                    // break are kept.
                    break;
                }
            } else {
                effectItems.addAll(ApplyEffectUtility.buildSkuSetEffects(PerfectEffect.of(BeautyMode.RING, ItemSubType.NONE),
                        vtoSetting.skuSetGuid));
            }
        }
        // Thrown when no setting produced an item, for example when every SKU is a non-ring type
        // or every lookup failed.
        if (effectItems.isEmpty()) {
            throw new IllegalStateException("No valid ring VtoSetting");
        }
        return effectItems;
    }

    @Override
    public Cancelable apply(final List<VtoSetting> vtoSettings, final ApplyCallback applyCallback) {
        return handApplier.applyVtoSettings(vtoSettings, orDefaultCallback(applyCallback));
    }

    @Override
    public void applyEffectIds(final List<EffectId> effectIds, final ApplyCallback applyCallback) {
        handApplier.applyEffectIds(effectIds, orDefaultCallback(applyCallback));
    }

    @Override
    public void clearAllEffects(final ApplyCallback applyCallback) {
        handApplier.clearAllEffects(orDefaultCallback(applyCallback));
    }

    @Override
    public void getEffectIds(final EffectIdCallback callback) {
        handApplier.getEffectIds(callback);
    }

    @Override
    public void getProductIds(final ProductIdCallback callback) {
        handApplier.getProductIds(callback);
    }

    /**
     * create registers this as the HandCam's onPictureTakenListener, so each capture logs an event
     * through the hand applier.
     */
    public final void onPictureTaken() {
        handApplier.logCaptureEvent();
    }
}
