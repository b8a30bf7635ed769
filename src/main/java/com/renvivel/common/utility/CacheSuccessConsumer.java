/*
 * Delivers the value returned by the cache handler to the downstream emitter as the Single's
 * success result.
 */
package com.renvivel.common.utility;

import io.reactivex.functions.Consumer;

class CacheSuccessConsumer implements Consumer {
    private NetworkSuccessConsumer outer;

    CacheSuccessConsumer(NetworkSuccessConsumer o) {
        this.outer = o;
    }

    @Override
    public void accept(Object result) {
        this.outer.emitter.onSuccess(result);
    }
}
