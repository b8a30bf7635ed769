/*
 * Error consumer bound to the caller's CreateCallback: it casts the emitted value to Throwable and
 * forwards it to onFailure, so creation errors reach the caller instead of being thrown.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class JewelryVtoApplier$$Lambda$4 implements Consumer {
    private final JewelryVtoApplier.CreateCallback createCallback;

    private JewelryVtoApplier$$Lambda$4(JewelryVtoApplier.CreateCallback createCallback) {
        this.createCallback = createCallback;
    }

    public static Consumer create(JewelryVtoApplier.CreateCallback createCallback) {
        return new JewelryVtoApplier$$Lambda$4(createCallback);
    }

    @Override
    public final void accept(Object obj) {
        this.createCallback.onFailure((Throwable) obj);
    }
}
