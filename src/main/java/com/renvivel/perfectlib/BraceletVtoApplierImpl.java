/*
 * Base class for the bracelet applier, turning each public call into a call on a
 * HandVtoApplierImpl delegate. The delegate calls back through hooks that this class routes to its
 * own abstract methods (assertNotReleased, validateState, applyEffects, clearEngineEffects), which
 * the subclasses built in BraceletVtoApplier.create bind to one hand target. createEffects is the
 * mapping from VtoSetting to EffectItem that the delegate uses. A null ApplyCallback becomes NOP,
 * while id and product callbacks are passed on unchanged.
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
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.perfectlib.ph.utility.EffectItem;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

abstract class BraceletVtoApplierImpl extends BraceletVtoApplier {
    /**
     * Lets the delegate call the apply callback without null checks.
     */
    private static ApplyCallback nonNullCallback(ApplyCallback callback) {
        return callback != null ? callback : ApplyCallback.NOP;
    }

    /**
     * @throws IllegalStateException if no valid item found.
     */
    static List<EffectItem> createEffects(List<VtoSetting> settings) {
        // Settings are read in order. Non-bracelet SKUs are skipped, and a SKU set adds all of its
        // items before the loop continues. The first single SKU found in the database adds one
        // item and ends the loop. For example, [set S, sku A, sku B] yields S's items plus A, and
        // B is never read.
        List<EffectItem> effectItems = new ArrayList<>();

        for (VtoSetting setting : settings) {
            Sku sku = ApplyEffectUtility.findSku(setting);

            // Ignore other type.
            if (SkuTemplateUtils.getFeatureType(sku.getType()) != SkuBeautyMode.FeatureType.BRACELET) {
                continue;
            }

            // A setting counts as a set when its set id is valid, or when it has no SKU guid and
            // the resolved SKU's guid equals "SKU_SET_SKU_ID", compared ignoring case.
            if (SkuSetUnit.isValidSkuSetId(setting.skuSetGuid) || (TextUtils.isEmpty(setting.skuGuid) && "SKU_SET_SKU_ID".equalsIgnoreCase(sku.getSkuGuid()))) {
                effectItems.addAll(ApplyEffectUtility.buildSkuSetEffects(PerfectEffect.of(BeautyMode.BRACELET, ItemSubType.NONE), setting.skuSetGuid));
                continue;
            }

            // The lookup uses the setting's skuGuid. If nothing is found, the setting is skipped
            // without an error and the loop moves on.
            Optional<SkuData> skuDataOptional = SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), setting.skuGuid);

            if (skuDataOptional.isPresent()) {
                SkuData skuData = skuDataOptional.get();
                String patternGuid = skuData.getInfo().patternGeneral.guid;
                TemplatePattern.PatternMask patternMask = skuData.getInfo().pattern == null ? null : skuData.getInfo().pattern.patternMask;

                // Only the first mask is used.
                YMKPrimitiveData.Mask mask = EffectTemplates.getMasks(patternGuid).get(0);
                // A non-empty ratio on the SKU's own pattern mask wins; otherwise the template
                // mask's ratio is used. The chosen string is then parsed with TemplateConsts.atof,
                // given 0.0F as its second argument.
                String objectDistanceRatio = patternMask != null && !patternMask.attr_object_distance_ratio.isEmpty() ?
                     patternMask.attr_object_distance_ratio : mask.getObjectDistanceRatio();
                 effectItems.add(EffectItem.builder(PerfectEffect.BRACELET, setting.productGuid, setting.skuGuid)
                         .setObbPath(mask.getObbPath())
                         .setObjectDistanceRatio(TemplateConsts.atof(objectDistanceRatio, 0.0F))
                         .setRigidBody(mask.isRigidBody())
                         .build());
                break;
            }
        }
        // Happens, for example, when every setting is another feature type or every single SKU is
        // missing from the database. The exception reaches whoever called createEffects, here the
        // delegate's mapItems.
        if (effectItems.isEmpty()) {
            throw new IllegalStateException("No valid bracelet VtoSetting");
        }
        return effectItems;
    }

    private final HandVtoApplierImpl delegate;

    BraceletVtoApplierImpl(String tag,
            CompositeDisposable taskDisposables,
            TryoutEvent.PageType pageType) {
        // Each delegate hook forwards to this object. Note that the delegate's fetchFuture maps to
        // clearEngineEffects.
        delegate = new HandVtoApplierImpl(tag, taskDisposables, PerfectEffect.BRACELET, pageType) {
            @Override
            void checkInitialized() {
                BraceletVtoApplierImpl.this.assertNotReleased();
            }

            @Override
            void verifyReady() {
                BraceletVtoApplierImpl.this.validateState();
            }

            @Override
            ListenableFuture applyFuture(List<EffectItem> effectItems) {
                return BraceletVtoApplierImpl.this.applyEffects(effectItems);
            }

            @Override
            ListenableFuture fetchFuture() {
                return BraceletVtoApplierImpl.this.clearEngineEffects();
            }

            @Override
            EffectId buildEffectId(EffectItem effectItem) {
                // An item that came from a SKU set is identified by its set guid alone. Any other
                // item carries its product guid, SKU guid and the item itself as the parameter.
                return (SkuSetUnit.isValidSkuSetId(effectItem.skuSetGuid) ?
                        EffectId.builder(PerfectEffect.BRACELET).setSkuSetGuid(effectItem.skuSetGuid) :
                        EffectId.builder(PerfectEffect.BRACELET).setProductGuid(effectItem.productGuid).setSkuGuid(effectItem.skuGuid).setParameter(effectItem)
                ).build();
            }

            @Override
            List<EffectItem> mapItems(List<VtoSetting> settings) {
                return BraceletVtoApplierImpl.createEffects(settings);
            }
        };
    }

    abstract void assertNotReleased();

    /**
     * Empty by default; the photo variant overrides it to run the target's own check.
     */
    void validateState() {

    }

    @Override
    public Cancelable apply(List<VtoSetting> settings, ApplyCallback callback) {
        return delegate.applyVtoSettings(settings, nonNullCallback(callback));
    }

    @Override
    public void applyEffectIds(List<EffectId> effectIds, ApplyCallback callback) {
        delegate.applyEffectIds(effectIds, nonNullCallback(callback));
    }

    abstract ListenableFuture applyEffects(List<EffectItem> effectItems);

    abstract ListenableFuture clearEngineEffects();

    @Override
    public void clearAllEffects(ApplyCallback callback) {
        delegate.clearAllEffects(nonNullCallback(callback));
    }

    @Override
    public void getEffectIds(EffectIdCallback callback) {
        // Passed on as given, unlike apply callbacks, which are swapped for NOP when null.
        delegate.getEffectIds(callback);
    }

    @Override
    public void getProductIds(ProductIdCallback callback) {
        delegate.getProductIds(callback);
    }

    /**
     * Called when a picture has been taken.
     */
    public final void notifyPictureTaken() {
        // Only the live-camera variant registers this method, as HandCam.onPictureTakenListener in
        // BraceletVtoApplier.create.
        delegate.logCaptureEvent();
    }
}
