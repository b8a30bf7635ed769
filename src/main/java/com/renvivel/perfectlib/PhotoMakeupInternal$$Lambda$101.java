/*
 * Binds a PhotoMakeupInternal instance and an int into an RxJava Function that turns each
 * MakeupCamInternal.ConfigureData item into the result of PhotoMakeupInternal.access$9000.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

final class PhotoMakeupInternal$$Lambda$101 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final int i;

    private PhotoMakeupInternal$$Lambda$101(PhotoMakeupInternal photoMakeupInternal, int i) {
        this.photoMakeupInternal = photoMakeupInternal;
        // This is set once at construction, and every apply call reuses the same value.
        this.i = i;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, int i) {
        return new PhotoMakeupInternal$$Lambda$101(photoMakeupInternal, i);
    }

    @Override
    public Object apply(Object obj) {
        return PhotoMakeupInternal.access$9000(this.photoMakeupInternal, this.i, (MakeupCamInternal.ConfigureData) obj);
    }
}
