/*
 * Shared, stateless consumer that ignores the emitted applier and sends the jewelry creation
 * event, used as the success side effect in JewelryVtoApplier.create.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class JewelryVtoApplier$$Lambda$2 implements Consumer {
    private static final JewelryVtoApplier$$Lambda$2 instance = new JewelryVtoApplier$$Lambda$2();

    private JewelryVtoApplier$$Lambda$2() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public final void accept(Object obj) {
        JewelryVtoApplier.sendJewelryEvent();
    }
}
