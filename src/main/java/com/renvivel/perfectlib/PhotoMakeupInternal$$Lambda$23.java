/*
 * Binds a List into an RxJava Function that maps each VtoSetting through
 * PhotoMakeupInternal.access$14900.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternal$$Lambda$23 implements Function {
    private final List list;

    private PhotoMakeupInternal$$Lambda$23(List list) {
        this.list = list;
    }

    public static Function create(List list) {
        return new PhotoMakeupInternal$$Lambda$23(list);
    }

    @Override
    public Object apply(Object obj) {
        // The captured List comes first and the upstream VtoSetting second.
        return PhotoMakeupInternal.access$14900(this.list, (VtoSetting) obj);
    }
}
