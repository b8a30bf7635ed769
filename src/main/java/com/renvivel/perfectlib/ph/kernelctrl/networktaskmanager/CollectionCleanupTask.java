/*
 * Wraps a collection in a Runnable that, when run, hands it to FunStickerFiles.cleanupItems; the
 * constructor keeps the reference it was given and makes no copy.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import java.util.Collection;

final class CollectionCleanupTask implements Runnable {
    private final Collection items;

    private CollectionCleanupTask(Collection items) {
        this.items = items;
    }

    public static Runnable create(Collection items) {
        return new CollectionCleanupTask(items);
    }

    @Override
    public final void run() {
        FunStickerFiles.cleanupItems(items);
    }
}
