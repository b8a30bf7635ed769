/*
 * An RxJava Function that takes a YMKPrimitiveData.Look and returns the result of
 * NailVtoApplierImpl.access$7700, called with the captured applier, int and String plus that Look.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import io.reactivex.functions.Function;

final class NailVtoApplierImpl$$Lambda$7 implements Function {
    private final NailVtoApplierImpl arg$1;
    private final int arg$2;
    private final String arg$3;

    private NailVtoApplierImpl$$Lambda$7(NailVtoApplierImpl nailVtoApplierImpl, int i, String str) {
        this.arg$1 = nailVtoApplierImpl;
        this.arg$2 = i;
        this.arg$3 = str;
    }

    public static Function lambdaFactory$(NailVtoApplierImpl nailVtoApplierImpl, int i, String str) {
        return new NailVtoApplierImpl$$Lambda$7(nailVtoApplierImpl, i, str);
    }

    @Override
    public final Object apply(Object obj) {
        // A value that is not a YMKPrimitiveData.Look fails the cast with ClassCastException
        // before access$7700 runs.
        return NailVtoApplierImpl.access$7700(this.arg$1, this.arg$2, this.arg$3, (YMKPrimitiveData.Look) obj);
    }
}
