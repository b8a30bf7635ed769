/*
 * RxJava Consumer that holds a MakeupCamInternal instance, a list, two ints, an EffectConfig, a
 * DownloadCacheStrategy, an ApplyCallback, a DownloadTaskCancelable and a ProgressCallback. On
 * each emitted List it passes all of them to MakeupCamInternal.access$13800. The held values are
 * fixed at create time, so every emission reuses the same set and only the trailing List argument
 * changes.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Consumer;

import java.util.List;

final class MakeupCamInternal$$Lambda$46 implements Consumer {
    private final MakeupCamInternal arg$1;
    private final int arg$2;
    private final int arg$3;
    private final EffectConfig arg$4;
    private final DownloadCacheStrategy arg$5;
    private final VtoApplier.ApplyCallback arg$6;
    private final DownloadTaskCancelable arg$7;
    private final ProgressCallback arg$8;
    /**
     * Holds the list that create takes second; it is declared last but accept passes it back in
     * second place, right after the MakeupCamInternal instance.
     */
    private final List arg$9;

    private MakeupCamInternal$$Lambda$46(MakeupCamInternal makeupCamInternal, List list, int i, int j, EffectConfig effectConfig, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.ApplyCallback applyCallback, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        this.arg$1 = makeupCamInternal;
        this.arg$9 = list;
        this.arg$2 = i;
        this.arg$3 = j;
        this.arg$4 = effectConfig;
        this.arg$5 = downloadCacheStrategy;
        this.arg$6 = applyCallback;
        this.arg$7 = downloadTaskCancelable;
        this.arg$8 = progressCallback;
    }

    public static Consumer create(MakeupCamInternal makeupCamInternal, List list, int i, int j, EffectConfig effectConfig, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.ApplyCallback applyCallback, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        return new MakeupCamInternal$$Lambda$46(makeupCamInternal, list, i, j, effectConfig, downloadCacheStrategy, applyCallback, downloadTaskCancelable, progressCallback);
    }

    @Override
    public void accept(Object obj) {
        // Example: create(m, list, 1, 2, ...) then accept(x) calls access$13800(m, list, 1, 2,
        // ..., (List) x); a non-List emission throws ClassCastException here.
        MakeupCamInternal.access$13800(this.arg$1, this.arg$9, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, (List) obj);
    }
}
