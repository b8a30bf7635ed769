/*
 * A Callable that captures a list and a boolean flag at creation. When called, it returns
 * ApplyEffectUtility.access$11900 applied to them, with the list first and the flag second.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final /* synthetic */ class ApplyEffectUtility$$Lambda$49 implements Callable {
    private final boolean arg$2;
    private final List arg$1;

    private ApplyEffectUtility$$Lambda$49(List list, boolean z) {
        this.arg$1 = list;
        this.arg$2 = z;
    }

    public static Callable lambdaFactory$(List list, boolean z) {
        return new ApplyEffectUtility$$Lambda$49(list, z);
    }

    public Object call() {
        return ApplyEffectUtility.access$11900(this.arg$1, this.arg$2);
    }
}
