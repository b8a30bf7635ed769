/*
 * Success-side counterpart of ReshapeIntensitiesErrorConsumer. Each accepted value is cast to a
 * Map and handed, together with the stored callback, to PhotoMakeupInternal.access$12700.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class ReshapeIntensitiesSuccessConsumer implements Consumer {
    private final VtoApplier.ReshapeIntensitiesCallback callback;

    private ReshapeIntensitiesSuccessConsumer(VtoApplier.ReshapeIntensitiesCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(VtoApplier.ReshapeIntensitiesCallback callback) {
        return new ReshapeIntensitiesSuccessConsumer(callback);
    }

    @Override
    public final void accept(Object finalEffect) {
        // A value that is not a Map throws ClassCastException.
        PhotoMakeupInternal.access$12700(this.callback, (Map) finalEffect);
    }
}
