/*
 * A BiConsumer that captures a progress callback and a double. accept casts its first argument to
 * AtomicInteger and passes the callback, the double and that counter to
 * ApplyEffectUtility.access$10700. The same callback and double are used on every invocation.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import io.reactivex.functions.BiConsumer;

import java.util.concurrent.atomic.AtomicInteger;

final /* synthetic */ class ApplyEffectUtility$$Lambda$69 implements BiConsumer {
    private final ProgressCallback arg$1;
    private final double arg$2;

    private ApplyEffectUtility$$Lambda$69(ProgressCallback progressCallback, double d) {
        this.arg$1 = progressCallback;
        this.arg$2 = d;
    }

    public static BiConsumer lambdaFactory$(ProgressCallback progressCallback, double d) {
        return new ApplyEffectUtility$$Lambda$69(progressCallback, d);
    }

    public void accept(Object obj, Object obj2) {
        ApplyEffectUtility.access$10700(this.arg$1, this.arg$2, (AtomicInteger) obj);
    }
}
