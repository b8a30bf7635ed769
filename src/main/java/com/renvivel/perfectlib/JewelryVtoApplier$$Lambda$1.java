/*
 * Callable that wraps one applier target; when JewelryVtoApplier.create subscribes its Single,
 * call() builds the applier through createApplier, and any exception it throws becomes that
 * Single's error.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class JewelryVtoApplier$$Lambda$1 implements Callable {
    private final HandApplierTarget handApplierTarget;

    private JewelryVtoApplier$$Lambda$1(HandApplierTarget handApplierTarget) {
        this.handApplierTarget = handApplierTarget;
    }

    public static Callable create(HandApplierTarget handApplierTarget) {
        return new JewelryVtoApplier$$Lambda$1(handApplierTarget);
    }

    @Override
    public final Object call() {
        return JewelryVtoApplier.createApplier(this.handApplierTarget);
    }
}
