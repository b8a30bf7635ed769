/*
 * Binds the ring applier to a HandCam. Ring items go through the shared applyRingsToTarget,
 * validity comes from the camera's release check, and clearing is passed to the camera's hand
 * engine controller. validateState is not overridden, so the empty base version runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.clflurry.TryoutEvent;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

class RingVtoApplier$1 extends RingVtoApplierImpl {
    private HandCam cam;

    RingVtoApplier$1(String name, CompositeDisposable disposables, TryoutEvent.PageType pageType, HandCam handCam) {
        super(name, disposables, pageType);
        this.cam = handCam;
    }

    @Override
    final ListenableFuture applyRings(List ringEffectItems) {
        return RingVtoApplier.applyRingsToTarget(this.cam, ringEffectItems);
    }

    @Override
    final void assertTargetValid() {
        this.cam.assertNotReleased();
    }

    @Override
    final ListenableFuture clearEngineEffects() {
        return this.cam.handEngineCtrl.clearAllEffects();
    }
}
