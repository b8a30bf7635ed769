/*
 * Binds a PhotoMakeupInternal instance, an int and an EffectConfig into an RxJava Function that
 * maps each emitted List through PhotoMakeupInternal.access$8900.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternal$$Lambda$16 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final int i;
    private final EffectConfig effectConfig;

    private PhotoMakeupInternal$$Lambda$16(PhotoMakeupInternal photoMakeupInternal, int i, EffectConfig effectConfig) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.i = i;
        this.effectConfig = effectConfig;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, int i, EffectConfig effectConfig) {
        return new PhotoMakeupInternal$$Lambda$16(photoMakeupInternal, i, effectConfig);
    }

    @Override
    public Object apply(Object obj) {
        // The arguments go in this order: instance, int, EffectConfig, List. The List is the
        // upstream item, cast without any check of its element type.
        return PhotoMakeupInternal.access$8900(this.photoMakeupInternal, this.i, this.effectConfig, (List) obj);
    }
}
