/*
 * Defers a call to NailVtoApplierImpl.access$6900 until call is invoked, holding everything it
 * needs: the applier, an int, a String, a DownloadCacheStrategy, a DownloadAndApplyCallback and a
 * DownloadTaskCancelable, all set once through lambdaFactory$. The value returned by access$6900
 * becomes the Callable's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class NailVtoApplierImpl$$Lambda$6 implements Callable {
    private final NailVtoApplierImpl arg$1;
    private final int arg$2;
    private final String arg$3;
    private final DownloadCacheStrategy arg$4;
    private final NailVtoApplier.DownloadAndApplyCallback arg$5;
    private final DownloadTaskCancelable arg$6;

    private NailVtoApplierImpl$$Lambda$6(NailVtoApplierImpl nailVtoApplierImpl, int i, String str, DownloadCacheStrategy downloadCacheStrategy, NailVtoApplier.DownloadAndApplyCallback downloadAndApplyCallback, DownloadTaskCancelable downloadTaskCancelable) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = i;
        this.arg$3 = str;
        this.arg$4 = downloadCacheStrategy;
        this.arg$5 = downloadAndApplyCallback;
        this.arg$6 = downloadTaskCancelable;
    }

    public static Callable lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, int i, String str, DownloadCacheStrategy downloadCacheStrategy, NailVtoApplier.DownloadAndApplyCallback downloadAndApplyCallback, DownloadTaskCancelable downloadTaskCancelable) {
        return new NailVtoApplierImpl$$Lambda$6(nailVtoApplierImpl, i, str, downloadCacheStrategy, downloadAndApplyCallback, downloadTaskCancelable);
    }

    @Override
    public final Object call() {
        // Arguments go out in the same order lambdaFactory$ took them (int, String, strategy,
        // callback, cancelable); reordering the constructor parameters without matching this call
        // would pass the values to the wrong parameters.
        return NailVtoApplierImpl.access$6900(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6);
    }
}
