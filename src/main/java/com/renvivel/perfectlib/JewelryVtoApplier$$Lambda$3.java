/*
 * Success consumer bound to the caller's CreateCallback: it casts the emitted value to
 * JewelryVtoApplierImpl, the type createApplier returns, and passes it to onSuccess.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class JewelryVtoApplier$$Lambda$3 implements Consumer {
    private final JewelryVtoApplier.CreateCallback createCallback;

    private JewelryVtoApplier$$Lambda$3(JewelryVtoApplier.CreateCallback createCallback) {
        this.createCallback = createCallback;
    }

    public static Consumer create(JewelryVtoApplier.CreateCallback createCallback) {
        return new JewelryVtoApplier$$Lambda$3(createCallback);
    }

    @Override
    public final void accept(Object obj) {
        this.createCallback.onSuccess((JewelryVtoApplierImpl) obj);
    }
}
