/*
 * RxJava Consumer for errors that keeps a ReshapeIntensitiesCallback. For each Throwable it
 * accepts, it passes the callback and that Throwable to PhotoMakeupInternal.access$12600.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

/**
 * Typed as Consumer<Throwable>, unlike the raw success consumer.
 */
final class ReshapeIntensitiesErrorConsumer implements Consumer<Throwable> {
    private final VtoApplier.ReshapeIntensitiesCallback callback;

    private ReshapeIntensitiesErrorConsumer(VtoApplier.ReshapeIntensitiesCallback callback) {
        this.callback = callback;
    }

    public static Consumer<Throwable> create(VtoApplier.ReshapeIntensitiesCallback callback) {
        return new ReshapeIntensitiesErrorConsumer(callback);
    }

    @Override
    public final void accept(Throwable throwable) {
        PhotoMakeupInternal.access$12600(this.callback, throwable);
    }
}
