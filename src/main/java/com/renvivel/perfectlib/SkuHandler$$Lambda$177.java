package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSet;
import io.reactivex.functions.Function;

/**
 * Function bound to one SkuSet. Each incoming Pair is passed with the SkuSet to keyBySkuSet, and
 * the result is returned.
 */
final /* synthetic */ class SkuHandler$$Lambda$177 implements Function {
    private final SkuSet arg$1;

    private SkuHandler$$Lambda$177(SkuSet store) {
        this.arg$1 = store;
    }

    public static Function lambdaFactory$(SkuSet arg0) {
        return new SkuHandler$$Lambda$177(arg0);
    }

    @Override
    public Object apply(Object arg0) {
        return SkuHandler.keyBySkuSet(this.arg$1, (Pair) arg0);
    }
}
