/*
 * Binds a NailVtoApplierImpl, a String and a DownloadAndApplyCallback into an RxJava Consumer of a
 * Guava Optional, and on accept passes the three captured values plus that Optional to
 * NailVtoApplierImpl.access$9500.
 */
package com.renvivel.perfectlib;

import com.google.common.base.Optional;
import io.reactivex.functions.Consumer;

final class NailVtoApplierImpl$$Lambda$8 implements Consumer {
    private final NailVtoApplierImpl arg$1;
    private final String arg$2;
    private final NailVtoApplier.DownloadAndApplyCallback arg$3;

    private NailVtoApplierImpl$$Lambda$8(NailVtoApplierImpl nailVtoApplierImpl, String str, NailVtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = str;
        this.arg$3 = downloadAndApplyCallback;
    }

    public static Consumer lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, String str, NailVtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new NailVtoApplierImpl$$Lambda$8(nailVtoApplierImpl, str, downloadAndApplyCallback);
    }

    @Override
    public final void accept(Object obj) {
        // The Optional is handed over as received, present or absent; any check on its contents is
        // left to access$9500.
        NailVtoApplierImpl.access$9500(this.arg$1, this.arg$2, this.arg$3, (Optional) obj);
    }
}
