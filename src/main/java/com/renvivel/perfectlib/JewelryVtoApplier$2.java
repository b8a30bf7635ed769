/*
 * Jewelry applier backed by a PhotoHandAr photo target. Unlike the camera variant, it also
 * overrides checkPrecondition to run the target's validateState. prepare asserts that the target
 * is not released, prepareAsync returns the future from clearing all effects on its engine
 * controller, and applyEffects hands the items to JewelryVtoApplier.applyJewelryEffects with the
 * photo target.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.clflurry.TryoutEvent;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

class JewelryVtoApplier$2 extends JewelryVtoApplierImpl {
    private PhotoHandAr ha;

    JewelryVtoApplier$2(String loggerTag, CompositeDisposable disposables, TryoutEvent.PageType adPageType, PhotoHandAr photoHandAr) {
        super(loggerTag, disposables, adPageType);
        this.ha = photoHandAr;
    }

    @Override // com.renvivel.perfectlib.JewelryVtoApplierImpl
    final void checkPrecondition() {
        this.ha.validateState();
    }

    @Override // com.renvivel.perfectlib.JewelryVtoApplierImpl
    final void prepare() {
        this.ha.assertNotReleased();
    }

    @Override // com.renvivel.perfectlib.JewelryVtoApplierImpl
    final ListenableFuture prepareAsync() {
        return this.ha.handEngineCtrl.clearAllEffects();
    }

    @Override // com.renvivel.perfectlib.JewelryVtoApplierImpl
    final ListenableFuture applyEffects(final List effectItemList) {
        return JewelryVtoApplier.applyJewelryEffects(this.ha, effectItemList);
    }
}
