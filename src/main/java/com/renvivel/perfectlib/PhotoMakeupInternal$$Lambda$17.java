/*
 * Wraps a PhotoMakeupInternal instance as an RxJava Function that maps each Bitmap through
 * PhotoMakeupInternal.access$15800.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class PhotoMakeupInternal$$Lambda$17 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;

    private PhotoMakeupInternal$$Lambda$17(PhotoMakeupInternal photoMakeupInternal) {
        this.photoMakeupInternal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternal$$Lambda$17(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) {
        // This mirrors the Function built on access$14100: same capture and input type, different
        // target method.
        return PhotoMakeupInternal.access$15800(this.photoMakeupInternal, (Bitmap) obj);
    }
}
