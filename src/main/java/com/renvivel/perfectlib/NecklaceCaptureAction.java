/*
 * Sends a necklace capture event built from the applier's currentParameter, which is null after
 * clearAllEffects; create is the only way to construct it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.clflurry.ApplyFeatureEvent;
import com.renvivel.perfectlib.ph.clflurry.CaptureEvent;
import com.renvivel.perfectlib.ph.utility.FeatureParams;
import com.renvivel.perfectlib.ymk.model.YMKFeatures$EventFeature;
import io.reactivex.functions.Action;

final class NecklaceCaptureAction implements Action {
    private AccessoryVtoApplierImpl impl;

    private NecklaceCaptureAction(AccessoryVtoApplierImpl impl) {
        this.impl = impl;
    }

    static Action create(AccessoryVtoApplierImpl impl) {
        return new NecklaceCaptureAction(impl);
    }

    @Override
    public final void run() {
        // Read when run executes, not at creation, so the event reflects the latest render.
        final FeatureParams accessoryParameter = impl.currentParameter;
        final ApplyFeatureEvent captureEvent = new CaptureEvent(null);
        CaptureEvent.logFeature(YMKFeatures$EventFeature.Necklace, accessoryParameter, captureEvent);
        captureEvent.build().send();
    }
}
