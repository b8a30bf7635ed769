package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * photoMakeup, sn and info are read only when call() runs, not when the object is created.
 */
final class ApplyEffectIdsCallable implements Callable {

    private PhotoMakeupInternal photoMakeup;
    private PhotoMakeupInternal.ApplyEffectIdsInfo info;
    private int sn;

    @Override
    public final Object call() {
        return PhotoMakeupInternal.access$9100(this.photoMakeup, this.sn, this.info);
    }
}
