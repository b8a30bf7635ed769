/*
 * Handles a failed network Single by logging the handler and passing the error downstream, without
 * calling the cache handler.
 */
package com.renvivel.common.utility;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

class NetworkErrorConsumer implements Consumer<Throwable> {
    private AlwaysNetworkOnSubscribe outer;
    private SingleEmitter emitter;

    NetworkErrorConsumer(AlwaysNetworkOnSubscribe o, SingleEmitter singleEmitter) {
        this.outer = o;
        this.emitter = singleEmitter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.d("CacheStrategies", "requestAlwaysNetwork, onErrorResumeNext, network error, handler:" + this.outer.handler);
        // tryOnError keeps an error that arrives after disposal from reaching the global error
        // handler.
        this.emitter.tryOnError(throwable);
    }
}
