/*
 * Adapts one PhotoMakeupInternal, a serial number and an ApplyEffectIdsInfo into an RxJava
 * Function over an Iterable. Each apply() passes the bound values plus that Iterable to
 * PhotoMakeupInternal.access$9200 and returns its result.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

final class ApplyEffectIdsSplitFunction implements Function {

    private PhotoMakeupInternal photoMakeup;
    private PhotoMakeupInternal.ApplyEffectIdsInfo info;
    private int sn;

    private ApplyEffectIdsSplitFunction(PhotoMakeupInternal photoMakeup, int sn, PhotoMakeupInternal.ApplyEffectIdsInfo info) {
        this.photoMakeup = photoMakeup;
        this.sn = sn;
        this.info = info;
    }

    public static Function create(PhotoMakeupInternal photoMakeup, int sn, PhotoMakeupInternal.ApplyEffectIdsInfo info) {
        return new ApplyEffectIdsSplitFunction(photoMakeup, sn, info);
    }

    @Override
    public final Object apply(Object arg0) {
        // The argument is cast to Iterable, so any other input type fails with ClassCastException.
        return PhotoMakeupInternal.access$9200(this.photoMakeup, this.sn, this.info, (Iterable) arg0);
    }
}
