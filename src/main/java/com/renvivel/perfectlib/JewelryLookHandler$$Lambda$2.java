/*
 * Success handler for the need-to-update check. It casts the emitted value to Boolean, logs it at
 * debug level and passes it to the captured callback's onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

final class JewelryLookHandler$$Lambda$2 implements Consumer {
    private final LookHandler.CheckNeedToUpdateCallback callback;

    private JewelryLookHandler$$Lambda$2(final LookHandler.CheckNeedToUpdateCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(final LookHandler.CheckNeedToUpdateCallback callback) {
        return new JewelryLookHandler$$Lambda$2(callback);
    }

    @Override
    public final void accept(final Object o) {
        // Any emitted value that is not a Boolean fails here with ClassCastException.
        final Boolean b = (Boolean)o;
        Log.d("JewelryLookHandler", "[checkNeedToUpdate] success. needToUpdate=" + b);
        this.callback.onSuccess(b);
    }
}
