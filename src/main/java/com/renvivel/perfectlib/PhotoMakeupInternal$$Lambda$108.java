/*
 * Binds an AtomicReference into an RxJava Function that maps each AppliedResult through
 * PhotoMakeupInternal.access$6900.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.AppliedResult;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicReference;

final class PhotoMakeupInternal$$Lambda$108 implements Function {
    private final AtomicReference atomicReference;

    private PhotoMakeupInternal$$Lambda$108(AtomicReference atomicReference) {
        this.atomicReference = atomicReference;
    }

    public static Function create(AtomicReference atomicReference) {
        return new PhotoMakeupInternal$$Lambda$108(atomicReference);
    }

    @Override
    public Object apply(Object obj) {
        // The reference itself is passed, not its current value, so any code holding the same
        // AtomicReference works on the same slot when this runs.
        return PhotoMakeupInternal.access$6900(this.atomicReference, (AppliedResult) obj);
    }
}
