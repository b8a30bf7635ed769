/*
 * A Callable that captures one RxJava Disposable when lambdaFactory$ builds it. call forwards that
 * Disposable to ApplyEffectUtility.access$12800 and returns the result.
 */
package com.renvivel.perfectlib;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

final /* synthetic */ class ApplyEffectUtility$$Lambda$6 implements Callable {
    private final Disposable arg$1;

    private ApplyEffectUtility$$Lambda$6(Disposable disposable) {
        this.arg$1 = disposable;
    }

    public static Callable lambdaFactory$(Disposable disposable) {
        return new ApplyEffectUtility$$Lambda$6(disposable);
    }

    public Object call() {
        return ApplyEffectUtility.access$12800(this.arg$1);
    }
}
