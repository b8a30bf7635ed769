/*
 * Sends the network Single's result through the cache handler and emits the handler's result, or
 * any network or cache error, to the subscriber of the created Single.
 */
package com.renvivel.common.utility;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

class AlwaysNetworkOnSubscribe implements SingleOnSubscribe {
    private Single source;
    final CacheStrategies.CacheHandler handler;

    AlwaysNetworkOnSubscribe(Single single, CacheStrategies.CacheHandler cacheHandler) {
        this.source = single;
        this.handler = cacheHandler;
    }

    /**
     *  Call the source Single and cache the result if success.
     */
    @Override
    public void subscribe(final SingleEmitter emitter) {
        // Both consumers share this emitter, so whichever path finishes first settles the Single.
        this.source.observeOn(Schedulers.io()).subscribe(new NetworkSuccessConsumer(this, emitter), new NetworkErrorConsumer(this, emitter));
    }
}
