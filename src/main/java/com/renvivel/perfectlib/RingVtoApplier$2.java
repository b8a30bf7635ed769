/*
 * Binds the ring applier to a PhotoHandAr, the same way the HandCam variant does. Rings go through
 * applyRingsToTarget, and the validity check and clearing go to the photo target and its hand
 * engine controller.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.clflurry.TryoutEvent;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

class RingVtoApplier$2 extends RingVtoApplierImpl {
    private PhotoHandAr photoAr;

    RingVtoApplier$2(String name, CompositeDisposable disposables, TryoutEvent.PageType pageType, PhotoHandAr photoHandAr) {
        super(name, disposables, pageType);
        this.photoAr = photoHandAr;
    }

    @Override
    final ListenableFuture applyRings(List ringEffectItems) {
        return RingVtoApplier.applyRingsToTarget(this.photoAr, ringEffectItems);
    }

    @Override
    final void assertTargetValid() {
        this.photoAr.assertNotReleased();
    }

    @Override
    final ListenableFuture clearEngineEffects() {
        return this.photoAr.handEngineCtrl.clearAllEffects();
    }

    /**
     * Unlike the HandCam variant, this overrides validateState, so the photo target's own state
     * check runs whenever the hand applier calls verifyReady.
     */
    @Override
    final void validateState() {
        this.photoAr.validateState();
    }
}
