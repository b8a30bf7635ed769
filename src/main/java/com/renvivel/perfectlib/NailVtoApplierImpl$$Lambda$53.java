/*
 * Relays download progress to a DownloadAndApplyCallback, passing each value unchanged to its
 * downloadProgress method.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class NailVtoApplierImpl$$Lambda$53 implements ProgressCallback {
    private final NailVtoApplier.DownloadAndApplyCallback arg$1;

    private NailVtoApplierImpl$$Lambda$53(NailVtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.arg$1 = downloadAndApplyCallback;
    }

    public static ProgressCallback lambdaFactory$(NailVtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new NailVtoApplierImpl$$Lambda$53(downloadAndApplyCallback);
    }

    @Override
    public final void onProgressChange(double d) {
        // No scaling or clamping happens here: onProgressChange(0.5) leads straight to
        // downloadProgress(0.5).
        this.arg$1.downloadProgress(d);
    }
}
