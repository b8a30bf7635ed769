/*
 * Wraps one PhotoMakeupInternal, a serial number and an ApplyEffectIdsInfo into a Callable.
 * Nothing runs until call(), which hands all three to PhotoMakeupInternal.access$9100 and returns
 * whatever that produces.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class ApplyEffectIdsCallable implements Callable {

    private PhotoMakeupInternal photoMakeup;
    private PhotoMakeupInternal.ApplyEffectIdsInfo info;
    private int sn;

    /**
     * Private, so instances come only from create.
     */
    private ApplyEffectIdsCallable(PhotoMakeupInternal photoMakeup, int sn, PhotoMakeupInternal.ApplyEffectIdsInfo info) {
        this.photoMakeup = photoMakeup;
        this.sn = sn;
        this.info = info;
    }

    public static Callable create(PhotoMakeupInternal photoMakeup, int sn, PhotoMakeupInternal.ApplyEffectIdsInfo info) {
        return new ApplyEffectIdsCallable(photoMakeup, sn, info);
    }

    @Override
    public final Object call() {
        return PhotoMakeupInternal.access$9100(this.photoMakeup, this.sn, this.info);
    }
}
