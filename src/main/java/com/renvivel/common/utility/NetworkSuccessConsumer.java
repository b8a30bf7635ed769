/*
 * Handles a network response by running the cache handler on it, then routing the handler's result
 * or thrown exception to the shared emitter.
 */
package com.renvivel.common.utility;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

class NetworkSuccessConsumer implements Consumer {
    final AlwaysNetworkOnSubscribe outer;
    /**
     * Package-visible so that both cache consumers settle the same downstream Single.
     */
    final SingleEmitter emitter;

    NetworkSuccessConsumer(AlwaysNetworkOnSubscribe o, SingleEmitter singleEmitter) {
        this.outer = o;
        this.emitter = singleEmitter;
    }

    @Override
    public void accept(Object response) throws Exception {
        Log.d("CacheStrategies", "requestAlwaysNetwork, onErrorResumeNext, network success. handler:" + this.outer.handler);
        // This Single has no scheduler, so updateCache runs on the current io thread, and an
        // exception it throws goes to CacheErrorConsumer.
        Single.fromCallable(new UpdateCacheCallable(this, response)).subscribe(new CacheSuccessConsumer(this), new CacheErrorConsumer(this));
    }
}
