/*
 * Error consumer for the need-to-update check: it logs the failure and hands it to the callback
 * given to create(), with no-network errors wrapped by InternalErrorRetriever. Each create() call
 * makes a new instance bound to one callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import io.reactivex.functions.Consumer;

final
class NeedToUpdateErrorConsumer implements Consumer {

    private final LookHandler.CheckNeedToUpdateCallback callback;

    private NeedToUpdateErrorConsumer(LookHandler.CheckNeedToUpdateCallback callback) {
        this.callback = callback;
    }

    static Consumer create(LookHandler.CheckNeedToUpdateCallback callback) {
        return new NeedToUpdateErrorConsumer(callback);
    }

    @Override
    public void accept(Object o) throws Exception {

        // The cast throws ClassCastException if the value is not a Throwable.
        final Throwable throwable = ((Throwable) o);

        Log.e("NailLookHandler", "[checkNeedToUpdate] query failed", throwable);
        callback.onFailure(InternalErrorRetriever.wrapNoNetworkExceptionIfNecessary(throwable));
    }
}
