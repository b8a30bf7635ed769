/*
 * Binds a PhotoMakeupInternal instance and one MakeupCamInternal.ConfigureData into an RxJava
 * Function that maps each AppliedResult through PhotoMakeupInternal.access$10000. The
 * configuration fixed when the Function was created therefore travels with every result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.AppliedResult;
import io.reactivex.functions.Function;

final class PhotoMakeupInternal$$Lambda$102 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final MakeupCamInternal.ConfigureData configureData;

    private PhotoMakeupInternal$$Lambda$102(PhotoMakeupInternal photoMakeupInternal, MakeupCamInternal.ConfigureData configureData) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.configureData = configureData;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, MakeupCamInternal.ConfigureData configureData) {
        return new PhotoMakeupInternal$$Lambda$102(photoMakeupInternal, configureData);
    }

    @Override
    public Object apply(Object obj) {
        // The arguments go in this order: instance, bound configuration, then the upstream item
        // cast to AppliedResult.
        return PhotoMakeupInternal.access$10000(this.photoMakeupInternal, this.configureData, (AppliedResult) obj);
    }
}
