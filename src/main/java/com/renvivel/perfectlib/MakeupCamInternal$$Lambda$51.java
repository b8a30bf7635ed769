/*
 * RxJava Function applied to groups from a groupBy. For each GroupedObservable it passes the held
 * MakeupCamInternal instance, int, List, DownloadCacheStrategy, DownloadTaskCancelable, boolean
 * flag and ProgressCallback, plus that group, to MakeupCamInternal.access$11300 and returns the
 * result. Every group shares the same held values, so the group is the only input that changes
 * between calls.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;

import java.util.List;

final class MakeupCamInternal$$Lambda$51 implements Function {
    private final MakeupCamInternal arg$1;
    private final int arg$2;
    private final List arg$3;
    private final DownloadCacheStrategy arg$4;
    private final DownloadTaskCancelable arg$5;
    private final boolean arg$6;
    private final ProgressCallback arg$7;

    private MakeupCamInternal$$Lambda$51(MakeupCamInternal makeupCamInternal, int i, List list, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable, boolean flag, ProgressCallback progressCallback) {
        this.arg$1 = makeupCamInternal;
        this.arg$2 = i;
        this.arg$3 = list;
        this.arg$4 = downloadCacheStrategy;
        this.arg$5 = downloadTaskCancelable;
        this.arg$6 = flag;
        this.arg$7 = progressCallback;
    }

    public static Function create(MakeupCamInternal makeupCamInternal, int i, List list, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable, boolean flag, ProgressCallback progressCallback) {
        return new MakeupCamInternal$$Lambda$51(makeupCamInternal, i, list, downloadCacheStrategy, downloadTaskCancelable, flag, progressCallback);
    }

    @Override
    public Object apply(Object obj) {
        // The group is cast from Object and passed last; the other arguments follow create's
        // order.
        return MakeupCamInternal.access$11300(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, (GroupedObservable) obj);
    }
}
