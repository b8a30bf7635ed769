/*
 * Adapts the generic hand applier to rings by forwarding its hooks back to the owning
 * RingVtoApplierImpl, whose subclass supplies the target. checkInitialized, fetchFuture,
 * applyFuture and verifyReady reach the owner's target-specific methods. mapItems turns settings
 * into ring items through buildRingEffects.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.perfectlib.ph.utility.EffectItem;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

class RingVtoApplierImpl$1 extends HandVtoApplierImpl {
   private RingVtoApplierImpl owner;

   RingVtoApplierImpl$1(RingVtoApplierImpl applier, String name, CompositeDisposable disposables, PerfectEffect effect, TryoutEvent.PageType pageType) {
      super(name, disposables, effect, pageType);
      this.owner = applier;
   }

   /**
    * A valid sku set GUID takes priority: the id then carries only that set GUID. Otherwise it
    * carries the product and SKU GUIDs, with the item itself set as the parameter.
    */
   @Override
   final EffectId buildEffectId(EffectItem effectItem) {
      return SkuSetUnit.isValidSkuSetId(effectItem.skuSetGuid)?EffectId.builder(PerfectEffect.RING).setSkuSetGuid(effectItem.skuSetGuid).build():EffectId.builder(PerfectEffect.RING).setProductGuid(effectItem.productGuid).setSkuGuid(effectItem.skuGuid).setParameter(effectItem).build();
   }

   @Override
   final ListenableFuture applyFuture(List ringEffectItems) {
      return this.owner.applyRings(ringEffectItems);
   }

   @Override
   final void checkInitialized() {
      this.owner.assertTargetValid();
   }

   @Override
   final ListenableFuture fetchFuture() {
      return this.owner.clearEngineEffects();
   }

   @Override
   final List mapItems(List vtoSettings) {
      return RingVtoApplierImpl.buildRingEffects(vtoSettings);
   }

   @Override
   final void verifyReady() {
      this.owner.validateState();
   }
}
