/*
 * Completion action that tells a captured clear callback that clearing finished, by calling its
 * onCleared when run.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

final class JewelryLookHandler$$Lambda$21 implements Action {
    private final LookHandler.ClearCallback callback;

    /**
     * The callback is stored as given; a null one makes run throw NullPointerException.
     */
    private JewelryLookHandler$$Lambda$21(final LookHandler.ClearCallback callback) {
        this.callback = callback;
    }

    public static Action create(final LookHandler.ClearCallback callback) {
        return new JewelryLookHandler$$Lambda$21(callback);
    }

    @Override
    public final void run() {
        this.callback.onCleared();
    }
}
