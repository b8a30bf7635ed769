/*
 * Fetches SKU metadata for a list of GUIDs. It skips GUIDs already held in a process-wide cache
 * and splits the rest into batches of BATCH_SIZE that run concurrently, up to the caller's limit.
 * request() merges the batches' answers and refills the cache, then walks the requested GUIDs so
 * the result keeps the input order whatever order the batches finish in. Every outcome, a verify
 * failure included, ends as a SkuMetadataResult rather than as a stream error.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuMetadataParser;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SKU metadata by SKU GUIDs, asked in batches (at most maxConcurrentRequests at a time, 0: no
 * limit). With the cache, SKUs answered before in this process are not asked again; with retry, a
 * failed batch is asked once more (a refused licence is not); with verify, a GUID the server does
 * not answer fails the request. A failure is given as the result's error.
 */
public final class SkuGuidRequest {
    /**
     * Lists.partition cuts the GUIDs to ask into lists of this size, the last one shorter: 65
     * GUIDs give batches of 30, 30 and 5.
     */
    static final int BATCH_SIZE = 30;
    /**
     * Static, so every instance shares it for the life of the process; entries are only added
     * here, and a later answer for the same GUID replaces the earlier one.
     */
    private static final Map<String, SkuRecord> CACHE = new ConcurrentHashMap<>();

    private final Params params;

    public SkuGuidRequest(Params params) {
        this.params = params;
    }

    public Single<SkuMetadataResult<List<SkuRecord>>> request() {
        // With the cache on, only uncached GUIDs are asked; if all are cached the batch stream is
        // empty, no request is sent and the answer comes from the cache alone. An uncached GUID
        // listed twice is asked twice.
        final List<String> toAsk = new ArrayList<>();
        for (String guid : params.guids) {
            if (!params.cacheEnabled || !CACHE.containsKey(guid)) {
                toAsk.add(guid);
            }
        }
        // Zero or a negative limit becomes Integer.MAX_VALUE, so flatMap runs every batch at once.
        final int concurrency = params.maxConcurrentRequests > 0 ? params.maxConcurrentRequests : Integer.MAX_VALUE;
        // flatMap emits batches in completion order, so order is restored below; one batch failing
        // after its retry fails the whole stream, and then nothing from it is cached.
        return Observable.fromIterable(Lists.partition(toAsk, BATCH_SIZE))
                .flatMap(batch -> params.retry(new NetworkCacheRequests.SkuByGuidsBuilder(batch, 0).setPriority(params.priority).build())
                        .flattenAsObservable(SkuMetadataParser::getSkus), concurrency)
                .toList()
                .map(answered -> {
                    // Keyed by GUID, so a SKU that appears in two answers is kept once, with the
                    // later one winning.
                    final Map<String, SkuRecord> byGuid = new LinkedHashMap<>();
                    for (SkuRecord sku : answered) {
                        byGuid.put(sku.skuGUID, sku);
                        if (params.cacheEnabled) {
                            CACHE.put(sku.skuGUID, sku);
                        }
                    }
                    final ImmutableList.Builder<SkuRecord> skus = ImmutableList.builder();
                    // Walks the requested GUIDs, not the answers, so the output follows input
                    // order and repeats a GUID listed twice; SKUs answered but not asked for are
                    // cached yet not returned.
                    for (String guid : params.guids) {
                        final SkuRecord sku = byGuid.containsKey(guid) ? byGuid.get(guid) : params.cacheEnabled ? CACHE.get(guid) : null;
                        if (sku != null) {
                            skus.add(sku);
                        } else if (params.verifyEnabled) {
                            // Caught by onErrorReturn below, so a missing GUID yields an error
                            // result, not a thrown exception.
                            throw new IllegalStateException("no metadata of sku " + guid);
                        }
                    }
                    return new SkuMetadataResult<List<SkuRecord>>(skus.build());
                })
                .onErrorReturn(error -> {
                    Log.e("SkuGuidRequest", "request failed. guids=" + params.guids, error);
                    return new SkuMetadataResult<>(error);
                });
    }

    public static final class Params {
        final Collection<String> guids;
        final int maxConcurrentRequests;
        final NetworkTaskManager.TaskPriority priority;
        final boolean cacheEnabled;
        final boolean retryEnabled;
        final boolean verifyEnabled;

        private Params(Builder builder) {
            // Copied, so later changes to the caller's collection do not affect the request;
            // Guava's copyOf rejects null elements.
            this.guids = ImmutableList.copyOf(builder.guids);
            this.maxConcurrentRequests = builder.maxConcurrentRequests;
            this.priority = builder.priority;
            this.cacheEnabled = builder.cacheEnabled;
            this.retryEnabled = builder.retryEnabled;
            this.verifyEnabled = builder.verifyEnabled;
        }

        <T> Single<T> retry(Single<T> request) {
            // Resubscribes at most once, and not at all when the error is an
            // AuthorizationFailedException.
            return retryEnabled ? request.retry(1, error -> !(error instanceof AuthorizationFailedException)) : request;
        }

        public static final class Builder {
            private Collection<String> guids = ImmutableList.of();
            /**
             * Stays 0 (no limit) unless setGuids sets it; caching, retry and verify all default to
             * on.
             */
            private int maxConcurrentRequests;
            private NetworkTaskManager.TaskPriority priority = NetworkTaskManager.TaskPriority.NORMAL;
            private boolean cacheEnabled = true;
            private boolean retryEnabled = true;
            private boolean verifyEnabled = true;

            public Builder setGuids(Collection<String> guids, int maxConcurrentRequests) {
                this.guids = guids;
                this.maxConcurrentRequests = maxConcurrentRequests;
                return this;
            }

            public Builder setPriority(NetworkTaskManager.TaskPriority priority) {
                this.priority = priority;
                return this;
            }

            public Builder setCacheEnabled(boolean cacheEnabled) {
                this.cacheEnabled = cacheEnabled;
                return this;
            }

            public Builder setRetryEnabled(boolean retryEnabled) {
                this.retryEnabled = retryEnabled;
                return this;
            }

            public Builder setVerifyEnabled(boolean verifyEnabled) {
                this.verifyEnabled = verifyEnabled;
                return this;
            }

            public Params build() {
                return new Params(this);
            }
        }
    }
}
