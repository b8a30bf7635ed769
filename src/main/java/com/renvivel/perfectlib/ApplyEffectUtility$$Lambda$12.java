/*
 * Builds an RxJava Function that discards its input and returns ApplyEffectUtility.mapMakeupInfo
 * for the MakeupInfo captured at creation. A stream can use it to replace any item with that
 * result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupInfo;
import io.reactivex.functions.Function;

final class ApplyEffectUtility$$Lambda$12 implements Function {
    private final MakeupInfo makeupInfo;

    private ApplyEffectUtility$$Lambda$12(MakeupInfo makeupInfo) {
        this.makeupInfo = makeupInfo;
    }

    public static Function create(MakeupInfo makeupInfo) {
        return new ApplyEffectUtility$$Lambda$12(makeupInfo);
    }

    @Override
    public Object apply(Object obj) {
        return ApplyEffectUtility.mapMakeupInfo(this.makeupInfo);
    }
}
