/*
 * Adapts a VtoApplier.DownloadAndApplyCallback to the ProgressCallback interface and forwards each
 * progress report unchanged to its downloadProgress method.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class PhotoMakeupInternal$$Lambda$106 implements ProgressCallback {
    private final VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback;

    private PhotoMakeupInternal$$Lambda$106(VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.downloadAndApplyCallback = downloadAndApplyCallback;
    }

    public static ProgressCallback create(VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new PhotoMakeupInternal$$Lambda$106(downloadAndApplyCallback);
    }

    @Override
    public void onProgressChange(double progress) {
        // No scaling or clamping happens here, so a reported 0.5 reaches the callback as 0.5; the
        // range is whatever the reporter uses.
        this.downloadAndApplyCallback.downloadProgress(progress);
    }
}
