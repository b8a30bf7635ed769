/*
 * An Rx Consumer for a successful look list answer. It passes the answer, together with the
 * builder it was created for, to LookListBuilder.onResponse, so all of the handling stays in the
 * builder.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookServerResponse;

import io.reactivex.functions.Consumer;

/**
 * Hands a look list answer to LookListBuilder.onResponse.
 */
final class LookListSuccessConsumer implements Consumer<RequestTask.Response<LookServerResponse>> {
    private final NetworkCacheRequests.LookListBuilder builder;

    private LookListSuccessConsumer(final NetworkCacheRequests.LookListBuilder builder) {
        this.builder = builder;
    }

    /**
     * Each call returns a new consumer bound to one builder.
     */
    public static Consumer<RequestTask.Response<LookServerResponse>> create(final NetworkCacheRequests.LookListBuilder builder) {
        return new LookListSuccessConsumer(builder);
    }

    @Override
    public final void accept(final RequestTask.Response<LookServerResponse> response) {
        // Anything onResponse throws leaves accept and reaches the Rx pipeline's error path.
        NetworkCacheRequests.LookListBuilder.onResponse(builder, response);
    }
}
