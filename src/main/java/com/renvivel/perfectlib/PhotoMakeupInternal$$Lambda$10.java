/*
 * Wraps a PhotoMakeupInternal instance as an RxJava Function that maps each emitted Bitmap through
 * PhotoMakeupInternal.access$14100; that method's return value becomes the stream's next item.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class PhotoMakeupInternal$$Lambda$10 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;

    private PhotoMakeupInternal$$Lambda$10(PhotoMakeupInternal photoMakeupInternal) {
        this.photoMakeupInternal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternal$$Lambda$10(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws ClassCastException if the upstream emits anything other than a Bitmap.
        return PhotoMakeupInternal.access$14100(this.photoMakeupInternal, (Bitmap) obj);
    }
}
