/*
 * Jewelry applier backed by a live HandCam. prepare checks that the camera has not been released,
 * prepareAsync clears every effect on the camera's engine controller and returns that future, and
 * applyEffects splits the items between the wrist and ring appliers through
 * JewelryVtoApplier.applyJewelryEffects, with the camera as target.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.clflurry.TryoutEvent;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

class JewelryVtoApplier$1 extends JewelryVtoApplierImpl {
    private HandCam hc;

    JewelryVtoApplier$1(String loggerTag, CompositeDisposable disposables, TryoutEvent.PageType adPageType, HandCam handCam) {
        super(loggerTag, disposables, adPageType);
        this.hc = handCam;
    }

    @Override // com.renvivel.perfectlib.JewelryVtoApplierImpl
    final void prepare() {
        this.hc.assertNotReleased();
    }

    @Override // com.renvivel.perfectlib.JewelryVtoApplierImpl
    final ListenableFuture prepareAsync() {
        return this.hc.handEngineCtrl.clearAllEffects();
    }

    @Override // com.renvivel.perfectlib.JewelryVtoApplierImpl
    final ListenableFuture applyEffects(final List effectItemList) {
        return JewelryVtoApplier.applyJewelryEffects(this.hc, effectItemList);
    }
}
