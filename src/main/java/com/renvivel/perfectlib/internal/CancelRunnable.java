/*
 * Wraps a DownloadHandle as a Runnable, so running it cancels that download; create is the only
 * way to build one.
 */
package com.renvivel.perfectlib.internal;

import com.renvivel.common.network.DownloadHandle;

final class CancelRunnable implements Runnable {
    private final DownloadHandle handle;

    private CancelRunnable(final DownloadHandle handle) {
        this.handle = handle;
    }

    public static Runnable create(final DownloadHandle handle) {
        return new CancelRunnable(handle);
    }

    @Override
    public final void run() {
        handle.cancel();
    }
}
