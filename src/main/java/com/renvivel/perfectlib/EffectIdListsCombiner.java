/*
 * RxJava BiFunction that fixes one PhotoMakeupInternal and one Bitmap. It then combines two
 * incoming lists through PhotoMakeupInternal.access$5100, passing them as the first and second
 * list in the order received.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import io.reactivex.functions.BiFunction;

import java.util.List;

final class EffectIdListsCombiner implements BiFunction {

    private final PhotoMakeupInternal photoMakeup;
    private final Bitmap bitmap;

    private EffectIdListsCombiner(PhotoMakeupInternal photoMakeup, Bitmap bitmap) {
        this.photoMakeup = photoMakeup;
        this.bitmap = bitmap;
    }

    public static BiFunction create(PhotoMakeupInternal photoMakeup, Bitmap bitmap) {
        return new EffectIdListsCombiner(photoMakeup, bitmap);
    }

    @Override
    public final Object apply(Object arg0, Object arg1) {
        // Both arguments must be Lists, or the casts throw.
        return PhotoMakeupInternal.access$5100(this.photoMakeup, this.bitmap, (List) arg0, (List) arg1);
    }
}
