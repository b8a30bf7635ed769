/*
 * An RxJava Function that maps each VtoSetting through MakeupCamInternal.lambda$null$6. Along with
 * the setting, it passes seven values captured at construction: a MakeupCamInternal instance, an
 * AtomicReference, an int, a DownloadCacheStrategy, a DownloadTaskCancelable, a boolean and a
 * ProgressCallback. Because the AtomicReference is shared by reference, a value the static method
 * stores in it during one call is visible to the caller and to later calls that use the same
 * reference.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicReference;

final /* synthetic */ class MakeupCamInternal$$Lambda$124 implements Function {
    private final MakeupCamInternal arg$1;
    /**
     * The AtomicReference is shared rather than copied. It is the one mutable channel this adapter
     * hands on, and what it holds is read and written by whatever code owns it.
     */
    private final AtomicReference arg$2;
    private final int arg$3;
    private final DownloadCacheStrategy arg$4;
    private final DownloadTaskCancelable arg$5;
    private final boolean arg$6;
    private final ProgressCallback arg$7;

    /**
     * The int and the boolean are copied by value, so later changes in the caller do not reach
     * this instance.
     */
    private MakeupCamInternal$$Lambda$124(MakeupCamInternal makeupCamInternal, AtomicReference atomicReference, int i, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable, boolean z, ProgressCallback progressCallback) {
        this.arg$1 = makeupCamInternal;
        this.arg$2 = atomicReference;
        this.arg$3 = i;
        this.arg$4 = downloadCacheStrategy;
        this.arg$5 = downloadTaskCancelable;
        this.arg$6 = z;
        this.arg$7 = progressCallback;
    }

    public static Function lambdaFactory$(MakeupCamInternal makeupCamInternal, AtomicReference atomicReference, int i, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable, boolean z, ProgressCallback progressCallback) {
        return new MakeupCamInternal$$Lambda$124(makeupCamInternal, atomicReference, i, downloadCacheStrategy, downloadTaskCancelable, z, progressCallback);
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.lambda$null$6(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, (VtoSetting) obj);
    }
}
