package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * An RxJava Function that maps an IdRow to the result of the static
 * NailVtoApplierImpl.access$5200, using a captured VtoSetting and List; no applier instance is
 * held.
 */
final class NailVtoApplierImpl$$Lambda$52 implements Function {
    private final VtoSetting arg$1;
    private final List arg$2;

    private NailVtoApplierImpl$$Lambda$52(VtoSetting vtoSetting, List list) {
        this.arg$1 = vtoSetting;
        this.arg$2 = list;
    }

    public static Function lambdaFactory$(VtoSetting vtoSetting, List list) {
        return new NailVtoApplierImpl$$Lambda$52(vtoSetting, list);
    }

    @Override
    public final Object apply(Object obj) {
        // The List is stored by reference, so every apply call sees its current contents; a
        // non-IdRow argument fails the cast with ClassCastException.
        return NailVtoApplierImpl.access$5200(this.arg$1, this.arg$2, (IdRow) obj);
    }
}
