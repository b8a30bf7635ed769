/*
 * Logs a capture-event failure as an error, tagged with the applier's tag when one is set, else
 * this class's name.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

final class CaptureErrorConsumer implements Consumer<Throwable> {
    private AccessoryVtoApplierImpl impl;

    @Override
    public final void accept(final Throwable t) {
        Log.e(impl != null ? impl.tag : CaptureErrorConsumer.class.getSimpleName(), "[logCaptureEvent] failed", t);
    }
}
