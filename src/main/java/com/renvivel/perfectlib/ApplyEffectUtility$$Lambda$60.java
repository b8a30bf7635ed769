/*
 * A Callable holding one Collection from creation; call returns whatever
 * ApplyEffectUtility.access$12900 produces for that collection, evaluated only when call runs.
 */
package com.renvivel.perfectlib;

import java.util.Collection;
import java.util.concurrent.Callable;

final /* synthetic */ class ApplyEffectUtility$$Lambda$60 implements Callable {
    private final Collection arg$1;

    private ApplyEffectUtility$$Lambda$60(Collection collection) {
        this.arg$1 = collection;
    }

    public static Callable lambdaFactory$(Collection collection) {
        return new ApplyEffectUtility$$Lambda$60(collection);
    }

    public Object call() {
        return ApplyEffectUtility.access$12900(this.arg$1);
    }
}
