/*
 * RxJava Function bound to one PhotoMakeupInternal that turns each incoming Bitmap into whatever
 * PhotoMakeupInternal.access$17500 returns for that instance and bitmap.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class ComposeResultFunction implements Function {
    private PhotoMakeupInternal photoMakeup;

    private ComposeResultFunction(PhotoMakeupInternal photoMakeup) {
        this.photoMakeup = photoMakeup;
    }

    public static Function create(PhotoMakeupInternal photoMakeup) {
        return new ComposeResultFunction(photoMakeup);
    }

    @Override
    public final Object apply(Object bitmap) {
        // Input that is not a Bitmap fails the cast.
        return PhotoMakeupInternal.access$17500(this.photoMakeup, (Bitmap) bitmap);
    }
}
