package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

/**
 * Passes photoMakeup, sn and info, as held when apply runs, together with the emitted Iterable.
 */
final class ApplyEffectIdsSplitFunction implements Function {

    private PhotoMakeupInternal photoMakeup;
    private PhotoMakeupInternal.ApplyEffectIdsInfo info;
    private int sn;

    @Override
    public final Object apply(Object arg0) {
        return PhotoMakeupInternal.access$9200(this.photoMakeup, this.sn, this.info, (Iterable) arg0);
    }
}
