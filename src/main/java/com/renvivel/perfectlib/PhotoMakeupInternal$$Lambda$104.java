/*
 * Binds a PhotoMakeupInternal instance and a boolean into an RxJava Function that maps each
 * emitted List through PhotoMakeupInternal.access$7600.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternal$$Lambda$104 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final boolean flag;

    private PhotoMakeupInternal$$Lambda$104(PhotoMakeupInternal photoMakeupInternal, boolean flag) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.flag = flag;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, boolean flag) {
        return new PhotoMakeupInternal$$Lambda$104(photoMakeupInternal, flag);
    }

    @Override
    public Object apply(Object obj) {
        // The boolean captured at creation goes into every call. Two Functions built with
        // different flags therefore send the same List to one method with different flag
        // arguments.
        return PhotoMakeupInternal.access$7600(this.photoMakeupInternal, this.flag, (List) obj);
    }
}
