package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.google.common.collect.ImmutableList;
import io.reactivex.Single;

import java.util.List;

/**
 * SKU metadata by the customer's shade IDs, in one request. The answer is keyed by SKU GUID, not
 * by shade ID, so no cache applies; with retry, a failed request is asked once more; with verify,
 * an answer without any SKU fails. A failure is given as the result's error.
 */
public final class SkuSingleRequest {
    private final SkuGuidRequest.Params params;

    public SkuSingleRequest(SkuGuidRequest.Params params) {
        this.params = params;
    }

    public Single<SkuMetadataResult<List<SkuRecord>>> request() {
        return params.retry(new NetworkCacheRequests.SkuByCustShadeIdsBuilder(ImmutableList.copyOf(params.guids))
                        .setPriority(params.priority).build())
                .map(parser -> {
                    final List<SkuRecord> skus = ImmutableList.copyOf(parser.getSkus());
                    if (params.verifyEnabled && skus.isEmpty()) {
                        throw new IllegalStateException("no metadata of shade ids " + params.guids);
                    }
                    return new SkuMetadataResult<>(skus);
                })
                .onErrorReturn(error -> {
                    Log.e("SkuSingleRequest", "request failed. ids=" + params.guids, error);
                    return new SkuMetadataResult<>(error);
                });
    }
}
