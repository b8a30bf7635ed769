/*
 * Binds a VtoApplier.ApplyCallback into an RxJava Consumer that passes each delivered Bitmap,
 * together with the callback, to PhotoMakeupInternal.access$17600.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

final class PhotoMakeupInternal$$Lambda$18 implements Consumer {
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternal$$Lambda$18(VtoApplier.ApplyCallback applyCallback) {
        this.applyCallback = applyCallback;
    }

    public static Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternal$$Lambda$18(applyCallback);
    }

    @Override
    public void accept(Object obj) {
        // There is one call per Bitmap, so a stream emitting three Bitmaps makes three calls with
        // the same callback.
        PhotoMakeupInternal.access$17600(this.applyCallback, (Bitmap) obj);
    }
}
