/*
 * An RxJava Function that maps each emitted List through MakeupCamInternal.lambda$applyLook$224.
 * Along with each list, it passes a MakeupCamInternal instance, an int, a DownloadCacheStrategy
 * and a DownloadTaskCancelable, all captured at construction. Every list mapped by one instance
 * therefore shares the same download strategy and cancelable.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

import java.util.List;

final /* synthetic */ class MakeupCamInternal$$Lambda$123 implements Function {
    private final MakeupCamInternal arg$1;
    private final int arg$2;
    private final DownloadCacheStrategy arg$3;
    /**
     * The cancelable is held by reference, so the static method works with the same object the
     * caller kept.
     */
    private final DownloadTaskCancelable arg$4;

    private MakeupCamInternal$$Lambda$123(MakeupCamInternal makeupCamInternal, int i, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable) {
        this.arg$1 = makeupCamInternal;
        // The int is copied by value at construction.
        this.arg$2 = i;
        this.arg$3 = downloadCacheStrategy;
        this.arg$4 = downloadTaskCancelable;
    }

    public static Function lambdaFactory$(MakeupCamInternal makeupCamInternal, int i, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable) {
        return new MakeupCamInternal$$Lambda$123(makeupCamInternal, i, downloadCacheStrategy, downloadTaskCancelable);
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.lambda$applyLook$224(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (List) obj);
    }
}
