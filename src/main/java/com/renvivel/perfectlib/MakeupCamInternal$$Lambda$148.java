/*
 * Adapts a DownloadAndApplyCallback to ProgressCallback: each progress change goes straight to its
 * downloadProgress method, without passing through MakeupCamInternal.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class MakeupCamInternal$$Lambda$148 implements ProgressCallback {
    private final VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback;

    private MakeupCamInternal$$Lambda$148(VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.downloadAndApplyCallback = downloadAndApplyCallback;
    }

    public static ProgressCallback create(VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new MakeupCamInternal$$Lambda$148(downloadAndApplyCallback);
    }

    @Override // com.renvivel.common.network.ProgressCallback
    public void onProgressChange(double d) {
        // The double is relayed unchanged; no scaling or range check is applied here.
        this.downloadAndApplyCallback.downloadProgress(d);
    }
}
