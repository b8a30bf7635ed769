/*
 * Holds one AppliedResult and returns PhotoMakeupInternal.access$5200 of it from every apply call.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.AppliedResult;
import io.reactivex.functions.Function;

final class PhotoMakeupInternal$$Lambda$103 implements Function {
    private final AppliedResult appliedResult;

    private PhotoMakeupInternal$$Lambda$103(AppliedResult appliedResult) {
        this.appliedResult = appliedResult;
    }

    public static Function create(AppliedResult appliedResult) {
        return new PhotoMakeupInternal$$Lambda$103(appliedResult);
    }

    @Override
    public Object apply(Object obj) {
        // The upstream item is ignored, so any emission is replaced by a value derived only from
        // the captured AppliedResult.
        return PhotoMakeupInternal.access$5200(this.appliedResult);
    }
}
