/*
 * Binds a NailVtoApplierImpl, a String and a DownloadAndApplyCallback into an RxJava Consumer of a
 * Throwable, and on accept passes the three captured values plus that Throwable to
 * NailVtoApplierImpl.access$11000.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class NailVtoApplierImpl$$Lambda$5 implements Consumer {
    private final NailVtoApplierImpl arg$1;
    private final String arg$2;
    private final NailVtoApplier.DownloadAndApplyCallback arg$3;

    private NailVtoApplierImpl$$Lambda$5(NailVtoApplierImpl nailVtoApplierImpl, String str, NailVtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = str;
        this.arg$3 = downloadAndApplyCallback;
    }

    public static Consumer lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, String str, NailVtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new NailVtoApplierImpl$$Lambda$5(nailVtoApplierImpl, str, downloadAndApplyCallback);
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a Throwable fails the cast with ClassCastException before
        // access$11000 is reached.
        NailVtoApplierImpl.access$11000(this.arg$1, this.arg$2, this.arg$3, (Throwable) obj);
    }
}
