/*
 * Binds a PhotoMakeupInternal instance, an int and an EffectConfig into an RxJava Function that
 * maps each emitted List through PhotoMakeupInternal.access$14400.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternal$$Lambda$15 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final int i;
    private final EffectConfig effectConfig;

    private PhotoMakeupInternal$$Lambda$15(PhotoMakeupInternal photoMakeupInternal, int i, EffectConfig effectConfig) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.i = i;
        this.effectConfig = effectConfig;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, int i, EffectConfig effectConfig) {
        return new PhotoMakeupInternal$$Lambda$15(photoMakeupInternal, i, effectConfig);
    }

    @Override
    public Object apply(Object obj) {
        // It has the same captures and input type as the Function that delegates to access$8900.
        // Only the target method differs, so swapping the two changes the result.
        return PhotoMakeupInternal.access$14400(this.photoMakeupInternal, this.i, this.effectConfig, (List) obj);
    }
}
