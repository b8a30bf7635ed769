/*
 * Binds a VtoApplier.ApplyCallback into an RxJava Consumer that hands each delivered Throwable to
 * PhotoMakeupInternal.access$18100.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

final class PhotoMakeupInternal$$Lambda$19 implements Consumer {
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternal$$Lambda$19(VtoApplier.ApplyCallback applyCallback) {
        this.applyCallback = applyCallback;
    }

    public static Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternal$$Lambda$19(applyCallback);
    }

    @Override
    public void accept(Object obj) {
        // This is the Throwable counterpart of the Bitmap Consumer built on the same callback
        // type.
        PhotoMakeupInternal.access$18100(this.applyCallback, (Throwable) obj);
    }
}
