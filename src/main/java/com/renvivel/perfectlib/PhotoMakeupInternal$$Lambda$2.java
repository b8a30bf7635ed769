/*
 * Packages a Throwable and a VtoApplier.DownloadAndApplyCallback as a Runnable that calls
 * PhotoMakeupInternal.access$15700 with both when run, so the call can be posted to another thread
 * or executor.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternal$$Lambda$2 implements Runnable {
    private final Throwable throwable;
    private final VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback;

    private PhotoMakeupInternal$$Lambda$2(Throwable throwable, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.throwable = throwable;
        this.downloadAndApplyCallback = downloadAndApplyCallback;
    }

    public static Runnable create(Throwable throwable, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new PhotoMakeupInternal$$Lambda$2(throwable, downloadAndApplyCallback);
    }

    @Override
    public void run() {
        // Nothing happens until run is called; creating the Runnable has no effect of its own.
        PhotoMakeupInternal.access$15700(this.throwable, this.downloadAndApplyCallback);
    }
}
