/*
 * Success consumer for the need-to-update check: it logs the Boolean result and passes it
 * unchanged to the callback given to create(), with one instance per callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

final
class NeedToUpdateSuccessConsumer implements Consumer {

    private final LookHandler.CheckNeedToUpdateCallback callback;

    private NeedToUpdateSuccessConsumer(LookHandler.CheckNeedToUpdateCallback callback) {
        this.callback = callback;
    }

    static Consumer create(LookHandler.CheckNeedToUpdateCallback callback) {
        return new NeedToUpdateSuccessConsumer(callback);
    }

    @Override
    public void accept(Object o) throws Exception {

        // A non-Boolean value throws ClassCastException here, while null passes the cast.
        final Boolean needToUpdate = ((Boolean) o);

        Log.d("NailLookHandler", "[checkNeedToUpdate] success. needToUpdate=" + needToUpdate);
        callback.onSuccess(needToUpdate);
    }
}
