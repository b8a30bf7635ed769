/*
 * Binds a Guava ImmutableList and a VtoApplier.ApplyCallback into an RxJava Consumer that passes
 * each delivered Throwable to PhotoMakeupInternal.access$15300 together with both.
 */
package com.renvivel.perfectlib;

import com.google.common.collect.ImmutableList;
import io.reactivex.functions.Consumer;

final class PhotoMakeupInternal$$Lambda$25 implements Consumer {
    /**
     * An ImmutableList cannot be added to or removed from after construction, so every call sees
     * the same elements in the same order.
     */
    private final ImmutableList immutableList;
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternal$$Lambda$25(ImmutableList immutableList, VtoApplier.ApplyCallback applyCallback) {
        this.immutableList = immutableList;
        this.applyCallback = applyCallback;
    }

    public static Consumer create(ImmutableList immutableList, VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternal$$Lambda$25(immutableList, applyCallback);
    }

    @Override
    public void accept(Object obj) {
        PhotoMakeupInternal.access$15300(this.immutableList, this.applyCallback, (Throwable) obj);
    }
}
