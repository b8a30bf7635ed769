/*
 * Implements the watch applier by passing every public operation to an anonymous
 * HandVtoApplierImpl built in the constructor, whose hooks call back into this object's abstract
 * target-specific methods. buildEffectIds turns VTO settings into effect items. It keeps watch
 * SKUs, expands SKU sets, and reads the SKU's pattern and first template mask to build one item
 * with obb path, distance ratio and rigid-body flag. Null apply callbacks are replaced with the
 * no-op callback before they reach the hand applier.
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

abstract class WatchVtoApplierImpl extends WatchVtoApplier
{
  /**
   * Holds the shared hand try-on logic; every public method here calls into it.
   */
  private final HandVtoApplierImpl handApplier;

  WatchVtoApplierImpl(String name, CompositeDisposable disposables, TryoutEvent.PageType pageType)
  {
    // Each hook maps one generic hand-applier step onto this class. For example, checkInitialized
    // becomes assertNotReleased and verifyReady becomes validateState.
    this.handApplier = new HandVtoApplierImpl(name, disposables, PerfectEffect.WATCH, pageType)
    {
      @Override
      final EffectId buildEffectId(EffectItem effectItem)
      {
        // Effect ids are tagged WATCH and carry the item's product and SKU GUIDs, with the whole
        // item as the parameter.
        return EffectId.builder(PerfectEffect.WATCH).setProductGuid(effectItem.productGuid).setSkuGuid(effectItem.skuGuid).setParameter(effectItem).build();
      }

      @Override
      final ListenableFuture applyFuture(List list)
      {
        return WatchVtoApplierImpl.this.applyFuture(list);
      }

      @Override
      final void checkInitialized()
      {
        WatchVtoApplierImpl.this.assertNotReleased();
      }

      // The hand applier's fetch step is answered with the target's clear-effects future.
      @Override
      final ListenableFuture fetchFuture()
      {
        return WatchVtoApplierImpl.this.clearEffectsFuture();
      }

      // Settings are mapped through the static buildEffectIds, so its watch filtering and
      // single-item rule apply to every apply call.
      @Override
      final List mapItems(List list)
      {
        return WatchVtoApplierImpl.buildEffectIds(list);
      }

      @Override
      final void verifyReady()
      {
        WatchVtoApplierImpl.this.validateState();
      }
    };
  }

  /**
   * Example: settings [lipstick, watch A, watch B] give lipstick skipped, A built, then break, so
   * the result is one item for A. A SKU set can add several items at once.
   */
  static List buildEffectIds(List<VtoSetting> vtoSettings)
  {
    List effectItems = new ArrayList();
    for (VtoSetting setting : vtoSettings)
    {
      Sku sku = ApplyEffectUtility.findSku(setting);
      if (SkuTemplateUtils.getFeatureType(sku.getType()) != SkuBeautyMode.FeatureType.WATCH)
        continue;
      // A SKU set without its own sku guid is expanded into the effects of its items.
      if (TextUtils.isEmpty(setting.skuGuid) && "SKU_SET_SKU_ID".equalsIgnoreCase(sku.getSkuGuid()))
      {
        effectItems.addAll(ApplyEffectUtility.buildSkuSetEffects(PerfectEffect.of(BeautyMode.WATCH, ItemSubType.NONE), setting.skuSetGuid));
        continue;
      }
      // A SKU GUID with no row in the item table is skipped, and the loop moves on to the next
      // setting.
      Optional optional = SkuItemDao.findByItemGuid(YMKDatabase.getReadableDatabase(), setting.skuGuid);
      if (!optional.isPresent())
        continue;
      SkuData skuData = (SkuData) optional.get();
      String templateGuid = skuData.getInfo().patternGeneral.guid;
      TemplatePattern.PatternMask patternMask;
      if (skuData.getInfo().pattern != null)
        patternMask = skuData.getInfo().pattern.patternMask;
      else
        patternMask = null;
      // get(0) takes the first mask, so the template must provide at least one mask.
      YMKPrimitiveData.Mask mask = EffectTemplates.getMasks(templateGuid).get(0);
      // The pattern's distance ratio takes precedence over the mask's.
      String objectDistanceRatio = patternMask != null && !patternMask.attr_object_distance_ratio.isEmpty()
          ? patternMask.attr_object_distance_ratio : mask.getObjectDistanceRatio();
      // The chosen ratio string is converted to float with atof before it is stored on the item.
      effectItems.add(EffectItem.builder(PerfectEffect.WATCH, setting.productGuid, setting.skuGuid)
          .setObbPath(mask.getObbPath()).setObjectDistanceRatio(TemplateConsts.atof(objectDistanceRatio, 0.0F)).setRigidBody(mask.isRigidBody()).build());
      // Only the first applicable watch setting is used.
      break;
    }
    // Reached when no setting is a watch SKU with a known item, or when a SKU set expands to
    // nothing.
    if (effectItems.isEmpty())
      throw new IllegalStateException("No valid watch VtoSetting");
    return effectItems;
  }

  /**
   * Substitutes ApplyCallback.NOP for null, so callers may pass null for apply and clear.
   */
  private static ApplyCallback toNonNullCallback(ApplyCallback applyCallback)
  {
    if (applyCallback == null)
      applyCallback = ApplyCallback.NOP;
    return applyCallback;
  }

  abstract ListenableFuture applyFuture(List<EffectItem> effectItems);

  @Override
  public Cancelable apply(List<VtoSetting> vtoSettings, ApplyCallback applyCallback)
  {
    return this.handApplier.applyVtoSettings(vtoSettings, toNonNullCallback(applyCallback));
  }

  @Override
  public void applyEffectIds(List<EffectId> effectIds, ApplyCallback applyCallback)
  {
    this.handApplier.applyEffectIds(effectIds, toNonNullCallback(applyCallback));
  }

  abstract void assertNotReleased();

  abstract ListenableFuture clearEffectsFuture();

  @Override
  public void clearAllEffects(ApplyCallback applyCallback)
  {
    this.handApplier.clearAllEffects(toNonNullCallback(applyCallback));
  }

  /**
   * Does nothing by default; the photo subclass overrides it to check the photo target's state.
   */
  void validateState()
  {
  }

  /**
   * Registered as the camera's picture-taken listener; it only logs a capture event.
   */
  public final void onPictureTaken()
  {
    this.handApplier.logCaptureEvent();
  }

  @Override
  public void getEffectIds(WatchVtoApplier.EffectIdCallback effectIdCallback)
  {
    this.handApplier.getEffectIds(effectIdCallback);
  }

  @Override
  public void getProductIds(WatchVtoApplier.ProductIdCallback productIdCallback)
  {
    this.handApplier.getProductIds(productIdCallback);
  }
}
