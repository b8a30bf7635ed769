/*
 * Rx function taking a Pair, casting its first element to SkuRef and returning that reference's
 * productGuid.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuRef;
import io.reactivex.functions.Function;

public final /* synthetic */ class SkuSetInfo$$ExternalSyntheticLambda12 implements Function {
    @Override
    public final Object apply(Object input) {
        return ((SkuRef) ((Pair) input).first).productGuid;
    }
}
