/*
 * Binds a PhotoMakeupInternal instance, a String and an AtomicReference into an RxJava Consumer
 * that calls PhotoMakeupInternal.access$11300 whenever an item arrives.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

final class PhotoMakeupInternal$$Lambda$109 implements Consumer {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final String str;
    private final AtomicReference atomicReference;

    private PhotoMakeupInternal$$Lambda$109(PhotoMakeupInternal photoMakeupInternal, String str, AtomicReference atomicReference) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.str = str;
        this.atomicReference = atomicReference;
    }

    public static Consumer create(PhotoMakeupInternal photoMakeupInternal, String str, AtomicReference atomicReference) {
        return new PhotoMakeupInternal$$Lambda$109(photoMakeupInternal, str, atomicReference);
    }

    @Override
    public void accept(Object obj) {
        // The delivered item is discarded and only the captured values are passed. The emission
        // acts purely as a trigger, and the AtomicReference's content is whatever it holds at that
        // moment.
        PhotoMakeupInternal.access$11300(this.photoMakeupInternal, this.str, this.atomicReference);
    }
}
