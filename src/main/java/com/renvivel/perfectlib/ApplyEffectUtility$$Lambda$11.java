/*
 * Wraps one MakeupInfo in an RxJava Consumer. Whenever the Consumer receives a value, it runs
 * ApplyEffectUtility.handleMakeupInfo on that captured info.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupInfo;
import io.reactivex.functions.Consumer;

final class ApplyEffectUtility$$Lambda$11 implements Consumer {
    private final MakeupInfo makeupInfo;

    private ApplyEffectUtility$$Lambda$11(MakeupInfo makeupInfo) {
        this.makeupInfo = makeupInfo;
    }

    public static Consumer create(MakeupInfo makeupInfo) {
        return new ApplyEffectUtility$$Lambda$11(makeupInfo);
    }

    @Override
    public void accept(Object obj) {
        // The received value is ignored; only the MakeupInfo passed to create matters.
        ApplyEffectUtility.handleMakeupInfo(this.makeupInfo);
    }
}
