/*
 * Defers a call to PhotoMakeupInternal.access$11100 on one PhotoMakeupInternal until call() runs,
 * so the work happens on whichever thread invokes the Callable.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class InternalStateCallable implements Callable {
    private final PhotoMakeupInternal photoMakeup;

    private InternalStateCallable(PhotoMakeupInternal photoMakeup) {
        this.photoMakeup = photoMakeup;
    }

    public static Callable create(PhotoMakeupInternal photoMakeup) {
        return new InternalStateCallable(photoMakeup);
    }

    @Override
    public final Object call() {
        return PhotoMakeupInternal.access$11100(this.photoMakeup);
    }
}
