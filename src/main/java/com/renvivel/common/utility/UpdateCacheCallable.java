/*
 * Wraps the cache handler call, so that Single.fromCallable turns its return value or thrown
 * exception into a result.
 */
package com.renvivel.common.utility;

import java.util.concurrent.Callable;

class UpdateCacheCallable implements Callable {
    private NetworkSuccessConsumer outer;
    private Object value;

    UpdateCacheCallable(NetworkSuccessConsumer o, Object o1) {
        this.outer = o;
        this.value = o1;
    }

    @Override
    public Object call() throws Exception {
        return this.outer.outer.handler.updateCache(this.value);
    }
}
