/*
 * A shared, stateless Function that casts its input to java.util.concurrent.Future and returns
 * whatever MoreFutures.getUninterruptibly produces for it. Any waiting or failure behaviour comes
 * from that method.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.guava.MoreFutures;
import io.reactivex.functions.Function;

import java.util.concurrent.Future;

final /* synthetic */ class ApplyEffectUtility$$Lambda$67 implements Function {
    private static final ApplyEffectUtility$$Lambda$67 instance = new ApplyEffectUtility$$Lambda$67();

    private ApplyEffectUtility$$Lambda$67() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return MoreFutures.getUninterruptibly((Future) obj);
    }
}
