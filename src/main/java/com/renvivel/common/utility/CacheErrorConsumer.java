/*
 * Forwards an exception thrown by the cache update to the downstream emitter.
 */
package com.renvivel.common.utility;

import io.reactivex.functions.Consumer;

class CacheErrorConsumer implements Consumer<Throwable> {
    private NetworkSuccessConsumer outer;

    CacheErrorConsumer(NetworkSuccessConsumer o) {
        this.outer = o;
    }

    @Override
    public void accept(Throwable throwable) {
        // If the downstream has already been disposed, tryOnError drops the error instead of
        // throwing.
        this.outer.emitter.tryOnError(throwable);
    }
}
