/*
 * A Function holding two boolean flags and a download cancel handle. Each apply casts its input to
 * an android.util.Pair and passes the flags, the handle and the pair to
 * ApplyEffectUtility.access$8500.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;

final /* synthetic */ class ApplyEffectUtility$$Lambda$43 implements Function {
    private final boolean arg$1;
    private final DownloadTaskCancelable arg$2;
    private final boolean arg$3;

    private ApplyEffectUtility$$Lambda$43(boolean z, DownloadTaskCancelable downloadTaskCancelable, boolean z2) {
        this.arg$1 = z;
        this.arg$2 = downloadTaskCancelable;
        this.arg$3 = z2;
    }

    public static Function lambdaFactory$(boolean z, DownloadTaskCancelable downloadTaskCancelable, boolean z2) {
        return new ApplyEffectUtility$$Lambda$43(z, downloadTaskCancelable, z2);
    }

    /**
     * The arguments go in factory order (first flag, cancel handle, second flag) with the pair
     * last. A non-Pair input throws ClassCastException.
     */
    public Object apply(Object obj) {
        return ApplyEffectUtility.access$8500(this.arg$1, this.arg$2, this.arg$3, (Pair) obj);
    }
}
