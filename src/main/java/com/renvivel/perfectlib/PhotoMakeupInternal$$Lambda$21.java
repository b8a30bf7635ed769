/*
 * Binds a PhotoMakeupInternal instance and an int into an RxJava SingleTransformer whose apply
 * hands the upstream Single to PhotoMakeupInternal.access$9300 and returns the SingleSource it
 * builds.
 */
package com.renvivel.perfectlib;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

final class PhotoMakeupInternal$$Lambda$21 implements SingleTransformer {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final int i;

    private PhotoMakeupInternal$$Lambda$21(PhotoMakeupInternal photoMakeupInternal, int i) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.i = i;
    }

    public static SingleTransformer create(PhotoMakeupInternal photoMakeupInternal, int i) {
        return new PhotoMakeupInternal$$Lambda$21(photoMakeupInternal, i);
    }

    @Override
    public SingleSource apply(Single single) {
        // Single.compose calls this once per compose, not once per item, so the int shapes the
        // whole chain built at that point.
        return PhotoMakeupInternal.access$9300(this.photoMakeupInternal, this.i, single);
    }
}
