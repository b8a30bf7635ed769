/*
 * Wraps one Pair in a Runnable that, when run, passes it to FunStickerFiles.cleanupPair; the pair
 * is held by reference.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.util.Pair;

final class PairCleanupTask implements Runnable {
    private final Pair item;

    private PairCleanupTask(Pair item) {
        this.item = item;
    }

    public static Runnable create(Pair item) {
        return new PairCleanupTask(item);
    }

    @Override
    public final void run() {
        FunStickerFiles.cleanupPair(item);
    }
}
