/*
 * Stateless RxJava Function that maps each VtoSetting through PhotoMakeupInternal.access$14600.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

final class PhotoMakeupInternal$$Lambda$14 implements Function {
    /**
     * It captures nothing, so one shared instance serves every create call.
     */
    private static final PhotoMakeupInternal$$Lambda$14 instance = new PhotoMakeupInternal$$Lambda$14();

    private PhotoMakeupInternal$$Lambda$14() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return PhotoMakeupInternal.access$14600((VtoSetting) obj);
    }
}
