/*
 * Binds a PhotoMakeupInternal instance, an int and a String into an RxJava Function that maps each
 * YMKPrimitiveData.Look through PhotoMakeupInternal.access$9400.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import io.reactivex.functions.Function;

final class PhotoMakeupInternal$$Lambda$107 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final int i;
    private final String str;

    private PhotoMakeupInternal$$Lambda$107(PhotoMakeupInternal photoMakeupInternal, int i, String str) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.i = i;
        this.str = str;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, int i, String str) {
        return new PhotoMakeupInternal$$Lambda$107(photoMakeupInternal, i, str);
    }

    @Override
    public Object apply(Object obj) {
        // The arguments go in this order: instance, int, String, then the upstream item cast to
        // YMKPrimitiveData.Look. Any other item type fails with ClassCastException.
        return PhotoMakeupInternal.access$9400(this.photoMakeupInternal, this.i, this.str, (YMKPrimitiveData.Look) obj);
    }
}
