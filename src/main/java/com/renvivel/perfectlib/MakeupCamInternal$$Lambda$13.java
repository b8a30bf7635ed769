/*
 * Packages six values (the owning MakeupCamInternal, an int, a String, a DownloadCacheStrategy, a
 * DownloadAndApplyCallback and a DownloadTaskCancelable) into a Callable whose call passes them
 * unchanged to MakeupCamInternal.access$9800 and returns its result. The work is deferred: nothing
 * reaches the accessor until a caller invokes call, and each invocation repeats the forwarding
 * with the same captured values.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class MakeupCamInternal$$Lambda$13 implements Callable {
    /**
     * Held strongly, so the MakeupCamInternal instance stays reachable for as long as this
     * Callable is.
     */
    private final MakeupCamInternal makeupCamInternal;
    private final int intValue;
    private final String stringValue;
    private final DownloadCacheStrategy downloadCacheStrategy;
    private final VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback;
    private final DownloadTaskCancelable downloadTaskCancelable;

    private MakeupCamInternal$$Lambda$13(MakeupCamInternal makeupCamInternal, int intValue, String stringValue, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback, DownloadTaskCancelable downloadTaskCancelable) {
        this.makeupCamInternal = makeupCamInternal;
        this.intValue = intValue;
        this.stringValue = stringValue;
        this.downloadCacheStrategy = downloadCacheStrategy;
        this.downloadAndApplyCallback = downloadAndApplyCallback;
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Callable create(MakeupCamInternal makeupCamInternal, int intValue, String stringValue, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback, DownloadTaskCancelable downloadTaskCancelable) {
        return new MakeupCamInternal$$Lambda$13(makeupCamInternal, intValue, stringValue, downloadCacheStrategy, downloadAndApplyCallback, downloadTaskCancelable);
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        // Arguments are forwarded in the order they were captured.
        return MakeupCamInternal.access$9800(this.makeupCamInternal, this.intValue, this.stringValue, this.downloadCacheStrategy, this.downloadAndApplyCallback, this.downloadTaskCancelable);
    }
}
