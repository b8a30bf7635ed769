/*
 * Failure handler for the need-to-update check. It logs the Throwable as an error, then reports it
 * to the captured callback's onFailure after InternalErrorRetriever has had the chance to wrap it
 * as a no-network exception.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import io.reactivex.functions.Consumer;

final class JewelryLookHandler$$Lambda$3 implements Consumer {
    private final LookHandler.CheckNeedToUpdateCallback callback;

    private JewelryLookHandler$$Lambda$3(final LookHandler.CheckNeedToUpdateCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(final LookHandler.CheckNeedToUpdateCallback callback) {
        return new JewelryLookHandler$$Lambda$3(callback);
    }

    @Override
    public final void accept(final Object o) {
        // Any argument that is not a Throwable fails here with ClassCastException.
        final Throwable t = (Throwable)o;
        Log.e("JewelryLookHandler", "[checkNeedToUpdate] query failed", t);
        this.callback.onFailure(InternalErrorRetriever.wrapNoNetworkExceptionIfNecessary(t));
    }
}
